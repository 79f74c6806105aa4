/*
 * Custom view that draws a centred row of circles, solid for entered digits and outlined for the
 * rest. setPinLength changes how many circles exist and so asks for a new layout, while updateDots
 * only changes how many are solid and so just redraws. Both setters keep filledCount within
 * 0..pinLength, so onDraw never fills more circles than it draws.
 */
package free.video.downloader.statussaver.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under the PIN title: one dot a digit of the pin length, filled for every digit
 * entered so far. PinLockView sets the length and the filled count.
 */
public class IndicatorDots extends View {
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotDiameter;
    private final float dotSpacing;
    private int pinLength = 4;
    private int filledCount;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by screen density; at density 2 a dot is 28 px wide
        // with 32 px gaps.
        dotDiameter = 14f * density;
        dotSpacing = 16f * density;
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(Color.parseColor("#00695C"));
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(2f * density);
        emptyPaint.setColor(Color.parseColor("#757575"));
    }

    /** Number of dots shown (the pin length). */
    public void setPinLength(int pinLength) {
        this.pinLength = Math.max(0, pinLength);
        // Shortening the pin clips the filled count; for example, 3 filled with the length cut to
        // 2 leaves 2 filled.
        this.filledCount = Math.min(filledCount, this.pinLength);
        requestLayout();
        invalidate();
    }

    public int getPinLength() {
        return pinLength;
    }

    /** Fills the first {@code length} dots and empties the rest. */
    public void updateDots(int length) {
        this.filledCount = Math.max(0, Math.min(length, pinLength));
        invalidate();
    }

    public int getFilledCount() {
        return filledCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is n dots plus n-1 gaps, and max(0, ...) avoids a negative gap count when
        // pinLength is 0. With 4 dots at density 2 this is 4*28 + 3*32 = 208 px plus padding;
        // height is two dot diameters, which leaves vertical room around the row.
        int wantedWidth = (int) (pinLength * dotDiameter + Math.max(0, pinLength - 1) * dotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (dotDiameter * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pinLength == 0) {
            return;
        }
        float rowWidth = pinLength * dotDiameter + (pinLength - 1) * dotSpacing;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row inside the padded content area; a view narrower than the row makes the
        // offset negative.
        float startX = getPaddingLeft() + (contentWidth - rowWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = dotDiameter / 2f;
        for (int i = 0; i < pinLength; i++) {
            float centerX = startX + radius + i * (dotDiameter + dotSpacing);
            if (i < filledCount) {
                canvas.drawCircle(centerX, centerY, radius, filledPaint);
            } else {
                // Outlined circles shrink by half the stroke width, so the stroke stays within the
                // same diameter as a filled dot.
                canvas.drawCircle(centerX, centerY, radius - emptyPaint.getStrokeWidth() / 2f, emptyPaint);
            }
        }
    }
}
