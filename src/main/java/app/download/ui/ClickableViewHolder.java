/*
 * Row holder that uses an ItemLanguageBinding's root, cast to ConstraintLayout, as its item view
 * and keeps a MediaListAdapter reference in owner so code running from a row can reach that
 * adapter.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final ItemLanguageBinding binding;
    public final MediaListAdapter owner;

    public ClickableViewHolder(MediaListAdapter owner, ItemLanguageBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
