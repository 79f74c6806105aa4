package zoom;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import free.video.downloader.statussaver.touchview.TouchImageView;

/**
 * Double-tap zoom of a TouchImageView: over ZOOM_TIME ms the zoom goes from the current value to
 * targetZoom around the tapped point (which stays under the finger while the image edges allow),
 * one step an animation frame.
 */
public final class DoubleTapZoomAnimator implements Runnable {
    private static final float ZOOM_TIME = 300f;

    private final TouchImageView view;
    private final long startTime;
    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final boolean stretchImageToSuper;
    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public DoubleTapZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
        this.view = view;
        this.startTime = SystemClock.uptimeMillis();
        this.startZoom = view.getCurrentZoom();
        this.targetZoom = targetZoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretchImageToSuper = stretchImageToSuper;
        TouchImageView.setZoomState(view, ZoomState.ANIMATE_ZOOM);
    }

    @Override
    public void run() {
        float t = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / ZOOM_TIME);
        float progress = interpolator.getInterpolation(t);
        float zoom = startZoom + progress * (targetZoom - startZoom);
        float deltaScale = zoom / view.getCurrentZoom();
        view.scaleImage(deltaScale, focusX, focusY, stretchImageToSuper);
        if (t < 1f) {
            view.postOnAnimation(this);
        } else {
            TouchImageView.setZoomState(view, ZoomState.NONE);
        }
    }
}
