// Stands for an internal of AndroidX coordinatorlayout (not served by any registry): the coordinator layout with its last insets (G) and status bar flag (H).
package viewcompat;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InsetsCoordinator extends CoordinatorLayout {
    public WindowInsetsWrapper G;
    public boolean H;

    public InsetsCoordinator(Context context) {
        super(context);
    }
}
