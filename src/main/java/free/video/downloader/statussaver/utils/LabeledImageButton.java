/*
 * Writes the button's content description under its icon through IconLabel, which pads the bottom
 * for the word, widens the measured width to fit it unless that width is fixed, and draws the word
 * after the icon.
 */
package free.video.downloader.statussaver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** LabeledImageView for the buttons that the code casts to AppCompatImageButton. */
public class LabeledImageButton extends AppCompatImageButton {
    private final IconLabel label;

    public LabeledImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new IconLabel(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = label.width(this, widthMeasureSpec);
        // A word measuring 70 pixels widens a 48-pixel button to 74 unless the width spec is
        // EXACTLY.
        if (width != getMeasuredWidth()) setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        label.draw(this, canvas);
    }
}
