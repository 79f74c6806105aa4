/*
 * Lets the user place a view by touch. One finger drags it using screen coordinates. When a second
 * finger lands, the finger spacing, finger angle, scale and rotation are recorded, and later moves
 * scale and rotate the view against those starting values. Finger positions are mapped into the
 * parent's frame first, because the view's own coordinates shift as it is scaled and rotated.
 */
package free.video.downloader.statussaver.dpcreater.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user place the photo inside the DP frame: one finger drags it, two fingers pinch to
 * scale it (0.3x to 6x) and turn to rotate it. The view's translation, scale and rotation are
 * changed; the touch is consumed.
 */
public class PhotoTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    /**
     * The gesture's starting values; they are set only when the second finger lands and are read
     * on every two-finger move.
     */
    private float startSpacing;
    private float startScale;
    private float startAngle;
    private float startRotation;
    /**
     * Stays true until the next ACTION_UP, ACTION_CANCEL or ACTION_DOWN. ACTION_POINTER_UP is not
     * handled, so after one of two fingers lifts the view neither drags nor scales.
     */
    private boolean twoFingers;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                twoFingers = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger is ignored here, and moves keep using pointers 0 and 1.
                if (event.getPointerCount() == 2) {
                    twoFingers = true;
                    MotionEvent parentEvent = toParent(view, event);
                    startSpacing = spacing(parentEvent);
                    startScale = view.getScaleX();
                    startAngle = angle(parentEvent);
                    startRotation = view.getRotation();
                    parentEvent.recycle();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (twoFingers && event.getPointerCount() >= 2) {
                    MotionEvent parentEvent = toParent(view, event);
                    // Guards against dividing by a near-zero start spacing; rotation still
                    // applies.
                    if (startSpacing > 10f) {
                        // Example: start scale 1, spacing grows from 200 to 300 gives 1.5; growing
                        // to 2000 gives 10, which is clamped to 6.
                        float scale = Math.max(0.3f, Math.min(6f, startScale * spacing(parentEvent) / startSpacing));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    view.setRotation(startRotation + angle(parentEvent) - startAngle);
                    parentEvent.recycle();
                } else if (!twoFingers) {
                    // Screen coordinates are used because changing the translation moves the
                    // view's own coordinate frame.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                twoFingers = false;
                break;
            default:
                break;
        }
        // Returning true consumes the event so later moves keep arriving here.
        return true;
    }

    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Angle in degrees of the line from pointer 0 to pointer 1, in the range -180 to 180.
     */
    private static float angle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    private static MotionEvent toParent(View view, MotionEvent event) {
        // The event is copied so the caller's event keeps its coordinates; each caller recycles
        // the copy.
        MotionEvent copy = MotionEvent.obtain(event);
        copy.transform(view.getMatrix());
        return copy;
    }
}
