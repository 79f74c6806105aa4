// Stands for an internal of Material Components (a class under its compiled name; the real one is package-private) (not served by any registry): a time picker text input presenter (m = refresh the shown time).
package com.google.android.material.timepicker;

public class f_2 {
    public int refreshCount;

    public void m() {
        refreshCount++;
    }
}
