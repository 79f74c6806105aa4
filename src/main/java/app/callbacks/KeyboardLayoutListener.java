/*
 * Resizes the activity's content view whenever the visible window height changes. It uses the
 * visible height when over a quarter of the root view is hidden and the full root height
 * otherwise, and it keeps the last seen height on the activity so that unchanged layout passes do
 * nothing.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import free.video.downloader.statussaver.activity.ActivityXLogin;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityXLogin activity;
    public KeyboardLayoutListener(ActivityXLogin activity) {
        this.activity = activity;
    }
    @Override
    public final void onGlobalLayout() {
        ActivityXLogin activity = this.activity;
        Rect rect = new Rect();
        activity.contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight != activity.visibleHeight) {
            int height = activity.contentView.getRootView().getHeight();
            int hiddenHeight = height - visibleHeight;
            // A hidden area taller than a quarter of the root view is taken as the soft keyboard
            if (hiddenHeight > height / 4) {
                // Example: with a root of 2000 px and a visible height of 1200, 800 px is hidden,
                // which is more than 500, so the height becomes 1200. A visible height of 1900
                // leaves the full 2000.
                activity.layoutParams.height = height - hiddenHeight;
            } else {
                activity.layoutParams.height = height;
            }
            activity.contentView.requestLayout();
            activity.visibleHeight = visibleHeight;
        }
    }
}
