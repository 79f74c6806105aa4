// Stands for an internal of Material date picker (MaterialDatePicker under its compiled name; its members are private) (not served by any registry): the input-mode toggle that app.ui.dialogs.ViewClickListener kind 13 clicks (T = confirm button, R = toggle button, G = input mode 0 calendar / 1 text, p() = the date selector, t() = toggle's description, s() = show the chosen input).
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

public class v_2 {
    public Button T;
    public CheckableImageButton R;
    public int G;
    public final DateSelector selector;
    /** The input shown now: "calendar" or "text". */
    public String shownInput = "calendar";

    public v_2(DateSelector selector, Button confirm, CheckableImageButton toggle) {
        this.selector = selector;
        this.T = confirm;
        this.R = toggle;
    }

    public DateSelector p() {
        return selector;
    }

    public void t(CheckableImageButton toggle) {
        toggle.setContentDescription(G == 1 ? "Switch to calendar input mode" : "Switch to text input mode");
    }

    public void s() {
        shownInput = G == 1 ? "text" : "calendar";
    }
}
