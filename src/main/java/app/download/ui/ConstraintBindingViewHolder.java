/*
 * Row holder that keeps a BioHolder binding and gives its root, cast to ConstraintLayout, to the
 * base class as the item view; any other root type fails the cast.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BioHolder;

public final class ConstraintBindingViewHolder extends RecyclerView.ViewHolder {
    public final BioHolder binding;

    public ConstraintBindingViewHolder(BioHolder variousItemBinding) {
        super((ConstraintLayout) variousItemBinding.root);
        this.binding = variousItemBinding;
    }
}
