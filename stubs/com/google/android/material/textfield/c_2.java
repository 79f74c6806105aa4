// Stands for an internal of Material Components (a class under its compiled name; the real one is package-private) (not served by any registry): an end icon delegate that shows or hides its icon (t).
package com.google.android.material.textfield;

public class c_2 {
    public boolean iconVisible;

    public void t(boolean visible) {
        iconVisible = visible;
    }

    /** The clear-text delegate's edit text (app.ui.dialogs.ViewClickListener kind 14 clears it). */
    public android.widget.EditText i;

    /** Refreshes the end icon after the text changed: shown only while there is text to clear. */
    public void q() {
        t(i != null && i.getText() != null && i.getText().length() > 0);
    }
}
