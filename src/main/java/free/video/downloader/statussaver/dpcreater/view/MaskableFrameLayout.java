package free.video.downloader.statussaver.dpcreater.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * FrameLayout whose children are shown only where its mask drawable is opaque (the DP creator's
 * frame shapes). With no mask the children are drawn as usual.
 */
public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** Sets the mask from a drawable resource. */
    public void setMask(int drawableRes) {
        setMask(AppCompatResources.getDrawable(getContext(), drawableRes));
    }

    /** Sets the mask; null removes it. */
    public void setMask(Drawable drawable) {
        this.mask = drawable;
        invalidate();
    }

    public Drawable getMask() {
        return mask;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (mask == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int content = canvas.saveLayer(0f, 0f, width, height, null);
        super.dispatchDraw(canvas);
        // The mask is drawn in its own layer and composed with DST_IN: the children keep only
        // the pixels where the mask has alpha.
        int maskLayer = canvas.saveLayer(0f, 0f, width, height, maskPaint);
        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(content);
    }
}
