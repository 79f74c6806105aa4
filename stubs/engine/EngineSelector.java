// Stands for an internal of a media player UI library (the control-view layout manager: it switches the controls between
// a horizontal and a vertical arrangement when space runs short, and runs the overflow show/hide animators). No
// registry serves it under this name; app code only reads these members (app.ui.dialogs LayoutChangeListener kind 1,
// ViewClickListener kind 4) and keeps instances (xTwitter.TwitterDataHolder). No app code builds one.
package engine;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public final class EngineSelector {
    public View container;
    public View firstChild;
    public View secondChild;
    public View startChild;
    public View endChild;
    public boolean verticalLayout;
    public Animator firstAnimator;
    public Animator secondAnimator;

    /** Stops both animators so that only the one started next runs. */
    public void cancelAnimators() {
        if (firstAnimator != null) {
            firstAnimator.cancel();
        }
        if (secondAnimator != null) {
            secondAnimator.cancel();
        }
    }

    /** The view's width plus its horizontal margins; 0 for no view. */
    public static int widthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }
}
