/*
 * Row holder for MediaAdapter2's home form. Its binding starts null and is set by that adapter's
 * onCreateViewHolder right after construction.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHashtagCategoryBinding;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public ItemHashtagCategoryBinding binding;

    public MediaViewHolder(View view) {
        super(view);
    }
}
