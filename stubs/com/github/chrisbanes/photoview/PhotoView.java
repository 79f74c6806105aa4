// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), which no registry here serves: an ImageView that
// pinch-zooms between its minimum and maximum scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private boolean zoomable = true;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScale() * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getScale() {
        return getScaleX();
    }

    /**
     * Scales the whole view through scaleX and scaleY, rather than the image matrix PhotoView
     * uses. An out-of-range scale is clamped here, where PhotoView throws.
     */
    public void setScale(float scale) {
        float clamped = Math.max(minimumScale, Math.min(maximumScale, scale));
        setScaleX(clamped);
        setScaleY(clamped);
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    /**
     * No check that the minimum stays below the other zoom levels, which PhotoView enforces by
     * throwing.
     */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        setScale(getScale());
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        setScale(getScale());
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScale(minimumScale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
