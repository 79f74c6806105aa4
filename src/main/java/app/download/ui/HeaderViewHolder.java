/*
 * Row holder that keeps a BioItemBinding and gives the binding's root, cast to ConstraintLayout,
 * to RecyclerView as the view it lays out and recycles.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BioItemBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final BioItemBinding binding;

    public HeaderViewHolder(BioItemBinding headerBinding) {
        super((ConstraintLayout) headerBinding.root);
        this.binding = headerBinding;
    }
}
