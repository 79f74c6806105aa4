package app.bio;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BioItemBinding;

/**
 * Row of the bio category list (MultiViewAdapter type 3): a card with the category's icon and
 * title.
 */
public final class BioViewHolder extends RecyclerView.ViewHolder {
    public final BioItemBinding binding;

    public BioViewHolder(BioItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
