// Stands for an internal of Material Components (a class under its compiled name; the real one is package-private) (not served by any registry): the dropdown end icon delegate (h = its AutoCompleteTextView, m = popup shown, t = show checked icon).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class h_2 {
    public final AutoCompleteTextView h;
    public boolean m;
    public boolean checked;

    public h_2(AutoCompleteTextView h) {
        this.h = h;
    }

    public void t(boolean checked) {
        this.checked = checked;
    }
}
