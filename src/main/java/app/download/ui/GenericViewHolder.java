/*
 * Keeps one icon-row binding and hands its root to RecyclerView as the item view.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconRowBinding;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
    public final IconRowBinding binding;
    public GenericViewHolder(IconRowBinding binding) {
        // The cast requires binding.v to be a ConstraintLayout.
        super((ConstraintLayout) binding.v);
        this.binding = binding;
    }
}
