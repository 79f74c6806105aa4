package imageloading;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imageloading.target.ImageTarget;

/**
 * Hands Glide's RequestListener<Drawable> on in the two-call form the app's thumbnail listener
 * (app.ui.actions.ThumbnailRequestListener) is written in: onStart(target) when the load failed, so
 * that the listener can put its placeholder in, and onResult(resource, model, target, dataSource)
 * when it is ready, with the DataSource as its ordinal + 1 (0 would stand for none). Both leave
 * Glide to set the image itself (false).
 */
public interface ImageRequestListener extends RequestListener<Drawable> {
    void onStart(ImageTarget target);

    void onResult(Object resource, Object model, ImageTarget target, int dataSource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        onStart(new ImageTarget(target));
        return false;
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResult(resource, model, new ImageTarget(target), dataSource == null ? 0 : dataSource.ordinal() + 1);
        return false;
    }
}
