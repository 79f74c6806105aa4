package free.video.downloader.statussaver.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * LabeledImageView for the buttons that the code casts to AppCompatImageButton: it writes its word
 * (its content description) under the icon, so the word shows and hides with the button.
 */
public class LabeledImageButton extends AppCompatImageButton {
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetricsInt metrics;

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        labelPaint.setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        metrics = labelPaint.getFontMetricsInt();
        // The word takes the foot of the view; the icon is drawn above it.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + metrics.descent - metrics.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int labelWidth = (int) Math.ceil(labelPaint.measureText(label())) + 4;
        if (labelWidth > getMeasuredWidth() && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(resolveSize(labelWidth, widthMeasureSpec), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(label(), getWidth() / 2f, getHeight() - metrics.descent, labelPaint);
    }

    private String label() {
        CharSequence description = getContentDescription();
        return description == null ? "" : description.toString();
    }
}
