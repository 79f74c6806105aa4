// Stands for an internal of AndroidX core (window insets controller, API 30 and later) (not served by any registry): shows or hides insets of a view.
package viewcompat;

import android.view.View;

public class ViewOperation {
    public View view;
    public final int types;

    public ViewOperation(View view, int types) {
        this.view = view;
        this.types = types;
    }
}
