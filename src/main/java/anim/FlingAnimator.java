package anim;

import android.widget.OverScroller;

import common.PinKeyHolder;
import free.video.downloader.statussaver.touchview.TouchImageView;
import zoom.ZoomState;

/**
 * One fling of a zoomed TouchImageView: an OverScroller runs from the image's translation with
 * the fling velocity, bounded so the image edges stay at the view edges, and each animation frame
 * moves the image by the scroller's step.
 */
public final class FlingAnimator implements Runnable {
    public final TouchImageView view;
    public final PinKeyHolder scroller;
    private int currentX;
    private int currentY;

    public FlingAnimator(TouchImageView view, int velocityX, int velocityY) {
        this.view = view;
        TouchImageView.setZoomState(view, ZoomState.FLING);
        this.scroller = new PinKeyHolder(new OverScroller(view.getContext()));
        float transX = view.getTranslationOfImageX();
        float transY = view.getTranslationOfImageY();
        int startX = (int) transX;
        int startY = (int) transY;
        int minX;
        int maxX;
        int minY;
        int maxY;
        float imageWidth = view.getImageWidth();
        float imageHeight = view.getImageHeight();
        if (imageWidth > view.getViewWidth()) {
            minX = (int) (view.getViewWidth() - imageWidth);
            maxX = 0;
        } else {
            minX = maxX = startX;
        }
        if (imageHeight > view.getViewHeight()) {
            minY = (int) (view.getViewHeight() - imageHeight);
            maxY = 0;
        } else {
            minY = maxY = startY;
        }
        scroller.value.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        currentX = startX;
        currentY = startY;
    }

    @Override
    public void run() {
        OverScroller overScroller = scroller.value;
        if (overScroller.isFinished() || !overScroller.computeScrollOffset()) {
            // A fling stopped by a touch or by a newer fling leaves the state to them.
            if (view.flingAnimator == this && view.zoomState == ZoomState.FLING) {
                TouchImageView.setZoomState(view, ZoomState.NONE);
            }
            return;
        }
        int newX = overScroller.getCurrX();
        int newY = overScroller.getCurrY();
        int deltaX = newX - currentX;
        int deltaY = newY - currentY;
        currentX = newX;
        currentY = newY;
        view.translateImage(deltaX, deltaY);
        view.postOnAnimation(this);
    }
}
