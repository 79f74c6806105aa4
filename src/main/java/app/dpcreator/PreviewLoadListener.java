package app.dpcreator;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding.CreatorItemBinding;

/**
 * Glide listener of a DP creator frame preview (kind 1: a CreatorViewHolder row). When the preview
 * arrives, or fails to load, the row's progress bar is hidden. Glide still sets the image itself.
 */
public final class PreviewLoadListener implements RequestListener<Drawable> {
    public final Object holder;
    public final int kind;

    public PreviewLoadListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void hideProgress() {
        CreatorItemBinding binding = ((CreatorViewHolder) holder).binding;
        if (binding != null && binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }
}
