package free.video.downloader.statussaver.utils;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

/** The word (the content description) that LabeledImageView and LabeledImageButton write under their icon. */
final class IconLabel {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetricsInt metrics;

    IconLabel(ImageView icon) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, icon.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        TypedArray colors = icon.getContext().obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        paint.setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        metrics = paint.getFontMetricsInt();
        // The word takes the foot of the view; the icon is drawn above it.
        icon.setPadding(icon.getPaddingLeft(), icon.getPaddingTop(), icon.getPaddingRight(),
                icon.getPaddingBottom() + metrics.descent - metrics.ascent);
    }

    /** The width the icon takes once measured: widened to its word unless its width is fixed. */
    int width(ImageView icon, int widthMeasureSpec) {
        int labelWidth = (int) Math.ceil(paint.measureText(text(icon))) + 4;
        if (labelWidth > icon.getMeasuredWidth() && View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            return View.resolveSize(labelWidth, widthMeasureSpec);
        }
        return icon.getMeasuredWidth();
    }

    void draw(ImageView icon, Canvas canvas) {
        canvas.drawText(text(icon), icon.getWidth() / 2f, icon.getHeight() - metrics.descent, paint);
    }

    private static String text(ImageView icon) {
        CharSequence description = icon.getContentDescription();
        return description == null ? "" : description.toString();
    }
}
