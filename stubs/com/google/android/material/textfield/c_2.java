// Stands for an internal of Material Components (a class under its compiled name; the real one is package-private) (not served by any registry): an end icon delegate that shows or hides its icon (t).
package com.google.android.material.textfield;

public class c_2 {
    public boolean iconVisible;

    public void t(boolean visible) {
        iconVisible = visible;
    }
}
