/*
 * Wraps one ItemLanguageBinding row for a RecyclerView and keeps the binding so callers reach its
 * views, such as titleText.
 */
package app.download.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

public final class LinearItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemLanguageBinding binding;

    public LinearItemViewHolder(ItemLanguageBinding binding) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
    }
}
