// Stands for an internal of AndroidX core (window insets controller before API 30) (not served by any registry): shows or hides insets of a view.
package legacy;

import android.view.View;

public class LegacyViewOperation {
    public final View view;
    public final int types;

    public LegacyViewOperation(View view, int types) {
        this.view = view;
        this.types = types;
    }
}
