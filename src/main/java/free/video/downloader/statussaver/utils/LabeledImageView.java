package free.video.downloader.statussaver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon button of the layouts that writes its word (its content description) under the icon, so
 * the word shows and hides with the button when the code toggles it.
 */
public class LabeledImageView extends AppCompatImageView {
    private final IconLabel label;

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new IconLabel(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = label.width(this, widthMeasureSpec);
        if (width != getMeasuredWidth()) setMeasuredDimension(width, getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        label.draw(this, canvas);
    }
}
