package app.ui.actions;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of an in-progress row's thumbnail (TaskRunnable kind 8). Kind 0: a video frame,
 * which fills the view (center crop). Kind 1: the audio icon, shown whole (fit center). A failed
 * load is logged and Glide shows the request's error drawable.
 */
public final class DrawableRequestListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final int kind;

    public DrawableRequestListener(ImageView imageView, int kind) {
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.w("DrawableRequestListener", "thumbnail failed for " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        imageView.setScaleType(kind == 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        return false;
    }
}
