/*
 * Glide request listener that drives the editor's loading indicator: a successful load hides the
 * progress bar and spins the download button once, and a failed load shows the progress bar. Both
 * callbacks return false, so Glide still applies its default handling to the target. The mode
 * value does not change behaviour, since both branches of each switch run the same steps.
 */
package app.zenvolio.callbacks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.binding.MediaDetailBinding;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int mode;
    public final ActivityDpEditor editor;
    public ImageLoadListener(ActivityDpEditor editor, int mode){
        this.mode=mode;
        this.editor=editor;
    }
    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode){
            case 0:{
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                // Pivot at half the view's own width and height, so the button turns about its
                // centre from 0 to 360 degrees.
                RotateAnimation rotateAnimation =
                        new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // 1000 ms with a linear interpolator gives a constant 360 degrees per second,
                // played once since no repeat count is set.
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                MediaDetailBinding binding2 = this.editor.binding;
                if (binding2 != null) {
                    binding2.downloadButton.startAnimation(rotateAnimation);
                }
                break;
            }
            default:{
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                RotateAnimation rotateAnimation =
                        new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                MediaDetailBinding binding2 = this.editor.binding;
                if (binding2 != null) {
                    binding2.downloadButton.startAnimation(rotateAnimation);
                }
                break;
            }
        }
        // false lets Glide go on to set the drawable on the target; true would mean this listener
        // had handled it.
        return false;
    }
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (mode){
            case 0:{
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    // The bar is made visible on failure, so after an error it stays shown.
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:{
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // false again leaves error handling, such as any error drawable, to Glide.
        return false;
    }
}
