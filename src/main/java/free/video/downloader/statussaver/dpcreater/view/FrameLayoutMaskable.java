package free.video.downloader.statussaver.dpcreater.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The DP creator's frame (activity_createdp @id/mask_main): a MaskableFrameLayout, so its
 * children (the photo) show only where the chosen mask drawable is opaque.
 */
public class FrameLayoutMaskable extends MaskableFrameLayout {
    public FrameLayoutMaskable(Context context) {
        super(context);
    }

    public FrameLayoutMaskable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutMaskable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
