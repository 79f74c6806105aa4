/*
 * Recycler view holder whose item view is the ConstraintLayout root of a CreatorItemBinding, and
 * which keeps that binding so its child views can be reached.
 */
package app.callbacks;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CreatorItemBinding;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final CreatorItemBinding binding;

    public LocationViewHolder(CreatorItemBinding creatorItemBinding) {
        super((ConstraintLayout) creatorItemBinding.root);
        this.binding = creatorItemBinding;

    }
}
