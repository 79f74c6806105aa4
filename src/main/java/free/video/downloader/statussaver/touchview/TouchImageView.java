package free.video.downloader.statussaver.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import anim.FlingAnimator;
import app.ads.MultiGestureListener;
import zoom.ZoomState;

/**
 * ImageView that fits its image into the view and lets the user zoom it: pinch to zoom between
 * minZoom and maxZoom, drag and fling a zoomed image, double tap to zoom in (or back out).
 * Taps, double taps and flings come through MultiGestureListener (mode 1). Zoom 1 is the fitted
 * image; the image never leaves a gap at an edge it is wider or taller than.
 */
public class TouchImageView extends AppCompatImageView {
    public boolean zoomEnabled = true;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public ZoomState zoomState = ZoomState.NONE;
    public float minZoom = 1f;
    public float maxZoom = 3f;
    public float defaultDoubleTapScale = 3f;
    public FlingAnimator flingAnimator;

    private final Matrix imageMatrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float currentZoom = 1f;
    private float doubleTapScale;
    private int viewWidth;
    private int viewHeight;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new MultiGestureListener(this, 1));
        super.setScaleType(ScaleType.MATRIX);
        fitImageToView();
    }

    public static void setZoomState(TouchImageView view, ZoomState state) {
        view.zoomState = state;
    }

    /** Zoom of the image relative to its fitted size (1 = fitted). */
    public float getCurrentZoom() {
        return currentZoom;
    }

    /** Zoom a double tap goes to; 0 means defaultDoubleTapScale. */
    public float getDoubleTapScale() {
        return doubleTapScale;
    }

    public void setDoubleTapScale(float doubleTapScale) {
        this.doubleTapScale = doubleTapScale;
    }

    /** Back to the fitted image. */
    public void resetZoom() {
        fitImageToView();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /** Width of the image as drawn now. */
    public float getImageWidth() {
        imageMatrix.getValues(values);
        return drawableWidth() * values[Matrix.MSCALE_X];
    }

    public float getImageHeight() {
        imageMatrix.getValues(values);
        return drawableHeight() * values[Matrix.MSCALE_Y];
    }

    public float getTranslationOfImageX() {
        imageMatrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    public float getTranslationOfImageY() {
        imageMatrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /**
     * Multiplies the zoom by deltaScale around (focusX, focusY), kept within minZoom..maxZoom
     * (a quarter beyond each when stretchImageToSuper).
     */
    public void scaleImage(float deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = stretchImageToSuper ? minZoom * 0.75f : minZoom;
        float upper = stretchImageToSuper ? maxZoom * 1.25f : maxZoom;
        float previous = currentZoom;
        float wanted = Math.max(lower, Math.min(upper, currentZoom * deltaScale));
        currentZoom = wanted;
        float applied = wanted / previous;
        imageMatrix.postScale(applied, applied, focusX, focusY);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    /** Moves the image, as far as its edges allow. */
    public void translateImage(float deltaX, float deltaY) {
        imageMatrix.postTranslate(deltaX, deltaY);
        fixTranslation();
        setImageMatrix(imageMatrix);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImageToView();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (currentZoom <= minZoom) {
            return false;
        }
        float transX = getTranslationOfImageX();
        float imageWidth = getImageWidth();
        if (imageWidth <= viewWidth) {
            return false;
        }
        // direction < 0: content to the left is hidden when the image starts left of 0.
        return direction < 0 ? transX < -1f : transX + imageWidth > viewWidth + 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        if (zoomEnabled && (zoomState == ZoomState.NONE || zoomState == ZoomState.DRAG || zoomState == ZoomState.FLING)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (flingAnimator != null) {
                        flingAnimator.scroller.value.forceFinished(true);
                    }
                    lastTouch.set(event.getX(), event.getY());
                    zoomState = ZoomState.DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (zoomState == ZoomState.DRAG) {
                        translateImage(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                        lastTouch.set(event.getX(), event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (zoomState == ZoomState.DRAG) {
                        zoomState = ZoomState.NONE;
                    }
                    break;
                default:
                    break;
            }
        }
        if (currentZoom > minZoom && getParent() != null) {
            // A zoomed image keeps the gesture until it reaches an edge (canScrollHorizontally).
            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(-1) || canScrollHorizontally(1));
        }
        return true;
    }

    private float drawableWidth() {
        Drawable drawable = getDrawable();
        return drawable == null || drawable.getIntrinsicWidth() <= 0 ? viewWidth : drawable.getIntrinsicWidth();
    }

    private float drawableHeight() {
        Drawable drawable = getDrawable();
        return drawable == null || drawable.getIntrinsicHeight() <= 0 ? viewHeight : drawable.getIntrinsicHeight();
    }

    /** Scales the image to fit the view, centred, at zoom 1. */
    private void fitImageToView() {
        if (imageMatrix == null) {
            // Called from the ImageView constructor (android:src) before this class's fields exist;
            // onSizeChanged fits the image later.
            return;
        }
        viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        currentZoom = 1f;
        zoomState = ZoomState.NONE;
        imageMatrix.reset();
        float width = drawableWidth();
        float height = drawableHeight();
        if (viewWidth > 0 && viewHeight > 0 && width > 0 && height > 0) {
            float scale = Math.min(viewWidth / width, viewHeight / height);
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
        }
        setImageMatrix(imageMatrix);
    }

    /** Centres a dimension smaller than the view; otherwise leaves no gap at either edge. */
    private void fixTranslation() {
        imageMatrix.getValues(values);
        float imageWidth = drawableWidth() * values[Matrix.MSCALE_X];
        float imageHeight = drawableHeight() * values[Matrix.MSCALE_Y];
        values[Matrix.MTRANS_X] = fixedTranslation(values[Matrix.MTRANS_X], viewWidth, imageWidth);
        values[Matrix.MTRANS_Y] = fixedTranslation(values[Matrix.MTRANS_Y], viewHeight, imageHeight);
        imageMatrix.setValues(values);
    }

    private static float fixedTranslation(float translation, float viewSize, float imageSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        return Math.max(viewSize - imageSize, Math.min(0f, translation));
    }

    /** Pinch zoom: each step multiplies the zoom by the gesture's scale factor. */
    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            zoomState = ZoomState.ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), false);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            zoomState = ZoomState.NONE;
        }
    }
}
