// Stands for an internal of Material Components (a class under its compiled name; the real one is package-private) (not served by any registry): the password-toggle end icon delegate (f = its edit text, q() = refresh the icon's checked state; app.ui.dialogs.ViewClickListener kind 16 is its click).
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class r_2 {
    public EditText f;
    /** True while the password is shown as plain text. */
    public boolean checked;

    public r_2(EditText f) {
        this.f = f;
    }

    public void q() {
        checked = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
