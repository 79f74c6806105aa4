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

    /** When the dropdown was last opened or closed by a touch (ms); read by app.callbacks.PlayerTouchHandler kind 1. */
    public long o;

    /**
     * Opens the dropdown when it is closed and closes it when it is open, unless m says the touch only
     * dismissed the popup a moment ago (then m is just cleared).
     */
    public void u() {
        if (h.isPopupShowing()) {
            m = false;
        }
        if (m) {
            m = false;
            return;
        }
        t(!checked);
        if (checked) {
            h.requestFocus();
            h.showDropDown();
        } else {
            h.dismissDropDown();
        }
    }
}
