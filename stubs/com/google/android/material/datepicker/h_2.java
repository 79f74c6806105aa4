// Stands for an internal of Material date picker (a package-private class) (not served by any registry): the text watcher that checks a typed date (t = its input layout, v = its format).
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public class h_2 {
    public final TextInputLayout t;
    public final DateFormat v;

    public h_2(TextInputLayout t, DateFormat v) {
        this.t = t;
        this.v = v;
    }

    /** Called once the error has been shown: the typed date is invalid. */
    public void a() {
        t.setErrorEnabled(true);
    }
}
