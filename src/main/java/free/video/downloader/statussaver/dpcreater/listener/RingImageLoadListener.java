package free.video.downloader.statussaver.dpcreater.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/**
 * First load of the ring picture in the DP editor, same as loadBackgroundImage's listener: once
 * loaded the progress bar goes and the ring turns once; on failure the progress bar goes too.
 */
public class RingImageLoadListener implements RequestListener<Drawable> {
    public final DPMainCreater_Activity activity;

    public RingImageLoadListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DPMainCreater_Activity.progressBar.setVisibility(View.GONE);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        DPMainCreater_Activity.ringImage.startAnimation(rotateAnimation);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        DPMainCreater_Activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
