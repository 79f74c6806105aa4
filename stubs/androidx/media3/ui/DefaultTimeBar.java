// Stand-in for media3 (androidx.media3.ui.DefaultTimeBar), which no registry here serves: a plain bar that draws the
// position against the duration and reports drags to its scrub listeners.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Ignores the styling attributes, ad markers and key and accessibility seeking that media3's
 * DefaultTimeBar supports.
 */
public class DefaultTimeBar extends View implements TimeBar {
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long position;
    private long bufferedPosition;
    private long duration;
    private boolean scrubbing;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View here, whereas media3 reads its colors and sizes from them.
     */
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPosition(long position) {
        if (this.position != position) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        if (this.bufferedPosition != bufferedPosition) {
            this.bufferedPosition = bufferedPosition;
            invalidate();
        }
    }

    @Override
    public void setDuration(long duration) {
        if (this.duration != duration) {
            this.duration = duration;
            invalidate();
        }
    }

    private long positionAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || duration <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        return (long) (fraction * duration);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        long at = positionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                setPosition(at);
                for (OnScrubListener listener : listeners) {
                    listener.onScrubStart(this, at);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    setPosition(at);
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, at);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    scrubbing = false;
                    boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubStop(this, at, canceled);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float barHeight = 4 * getResources().getDisplayMetrics().density;
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(left, centerY - barHeight / 2, right, centerY + barHeight / 2, paint);
        if (duration > 0) {
            float buffered = left + (right - left) * Math.min(1f, (float) bufferedPosition / duration);
            float played = left + (right - left) * Math.min(1f, (float) position / duration);
            paint.setColor(0xCCFFFFFF);
            canvas.drawRect(left, centerY - barHeight / 2, buffered, centerY + barHeight / 2, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(left, centerY - barHeight / 2, played, centerY + barHeight / 2, paint);
            canvas.drawCircle(played, centerY, barHeight * 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (26 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
