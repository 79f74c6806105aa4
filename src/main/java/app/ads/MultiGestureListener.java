/*
 * Turns gestures decoded by a GestureDetector into actions on one of two targets, picked by mode.
 * In mode 0 it serves RecyclerTapListener, marking single taps as handled and passing long presses
 * on list items to its listener. In mode 1 it drives a TouchImageView: it forwards taps to the
 * view's own double-tap listener and posts double-tap zoom and fling animations to the view.
 * Callbacks with no case for the current mode fall through to SimpleOnGestureListener's default
 * behaviour.
 */
package app.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import anim.FlingAnimator;
import common.PinKeyHolder;
import free.video.downloader.statussaver.touchview.TouchImageView;
import zoom.DoubleTapZoomAnimator;
import zoom.ZoomState;
import kotlin.jvm.internal.Intrinsics;

public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: target is a RecyclerTapListener, 1: target is a TouchImageView
    public final int mode;
    /**
     * Cast to RecyclerTapListener or TouchImageView according to mode, so a target of the other
     * type makes the handlers throw ClassCastException.
     */
    public final Object target;

    public MultiGestureListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                RecyclerTapListener recyclerTapListener = (RecyclerTapListener) this.target;
                RecyclerView recyclerView = recyclerTapListener.recyclerView;
                // A long press between items, or with no RecyclerView, does nothing.
                View childViewUnder = recyclerView != null ? recyclerView.findChildViewUnder(e.getX(), e.getY()) : null;
                if (childViewUnder != null) {
                    ItemClickListener itemClickListener = recyclerTapListener.listener;
                    if (recyclerTapListener.recyclerView != null) {
                        RecyclerView.ViewHolder childViewHolder = recyclerTapListener.recyclerView.getChildViewHolder(childViewUnder);
                        RecyclerView ownerRecyclerView;
                        if (childViewHolder != null && (ownerRecyclerView = recyclerTapListener.recyclerView) != null) {
                            ownerRecyclerView.getChildAdapterPosition(childViewUnder);
                        }
                    }
                    // The listener gets only the pressed child view through onButtonClick; unlike
                    // a tap, no position is passed.
                    itemClickListener.onButtonClick(childViewUnder);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                ((TouchImageView) this.target).performLongClick();
                return;
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.mode) {
            case 1:
                boolean handled = false;
                Intrinsics.checkNotNullParameter(e, "e");
                TouchImageView touchImageView = (TouchImageView) this.target;
                // With zoom disabled, the double tap is reported as unhandled and the view's own
                // double-tap listener is not called.
                if (!touchImageView.zoomEnabled) {
                    return false;
                }
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.doubleTapListener;
                if (onDoubleTapListener != null) {
                    handled = onDoubleTapListener.onDoubleTap(e);
                }
                // In any zoom state other than NONE no animation starts, and only the listener's
                // answer is returned.
                if (touchImageView.zoomState != ZoomState.NONE) {
                    return handled;
                }
                // A scale of 0 falls back to the view's defaultDoubleTapScale.
                float doubleTapScale = touchImageView.getDoubleTapScale() == 0.0f ? touchImageView.defaultDoubleTapScale : touchImageView.getDoubleTapScale();
                float currentZoom = touchImageView.getCurrentZoom();
                TouchImageView imageView = (TouchImageView) this.target;
                // Zoom in from the minimum, otherwise zoom back out to it
                float targetZoom = imageView.minZoom;
                // With minZoom 1 and a double-tap scale of 3, a view at zoom 1 targets 3, and a
                // view at 2.5 or 3 goes back to 1; the test is exact, so a zoom of 1.0001 also
                // goes back to 1.
                if (currentZoom == targetZoom) {
                    targetZoom = doubleTapScale;
                }
                DoubleTapZoomAnimator doubleTapZoomAnimator = new DoubleTapZoomAnimator(imageView, targetZoom, e.getX(), e.getY(), false);
                touchImageView.postOnAnimation(doubleTapZoomAnimator);
                // The tap counts as handled here even when the view's listener returned false.
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                GestureDetector.OnDoubleTapListener onDoubleTapListener = ((TouchImageView) this.target).doubleTapListener;
                if (onDoubleTapListener != null) {
                    // The view's listener decides; without one the event is unhandled.
                    return onDoubleTapListener.onDoubleTapEvent(e);
                }
                return false;
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e2, "e2");
                TouchImageView touchImageView = (TouchImageView) this.target;
                FlingAnimator flingAnimator = touchImageView.flingAnimator;
                // The running fling is stopped first: the view's zoom state is reset to NONE and
                // its scroller is halted, so the old fling no longer moves the image once the new
                // one starts.
                if (flingAnimator != null) {
                    // Stop the running fling before starting a new one
                    TouchImageView.setZoomState((TouchImageView) flingAnimator.view, ZoomState.NONE);
                    ((OverScroller) ((PinKeyHolder) flingAnimator.scroller).value).forceFinished(true);
                }
                // Velocities are truncated to whole pixels per second; for example, 1234.9 becomes
                // 1234 and -1234.9 becomes -1234.
                FlingAnimator newFlingAnimator = new FlingAnimator(touchImageView, (int) velocityX, (int) velocityY);
                touchImageView.postOnAnimation(newFlingAnimator);
                touchImageView.flingAnimator = newFlingAnimator;
                // The fling is started, but the returned value comes from the superclass, which
                // reports the fling as unhandled.
                return super.onFling(e1, e2, velocityX, velocityY);
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                TouchImageView touchImageView = (TouchImageView) this.target;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = touchImageView.doubleTapListener;
                if (onDoubleTapListener != null) {
                    return onDoubleTapListener.onSingleTapConfirmed(e);
                }
                // Without a double-tap listener, the confirmed tap becomes a normal click on the
                // view.
                return touchImageView.performClick();
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                // Returning true makes the detector's onTouchEvent report true when the finger
                // lifts after a tap, which is what lets RecyclerTapListener intercept the event
                // and report a click.
                return true;
            default:
                return super.onSingleTapUp(e);
        }
    }
}
