package saved;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CreatorItemBinding;

/** A saved entry row (MultiViewAdapter mode 11): its name and the delete, rename and share icons. */
public final class SavedItemViewHolder extends RecyclerView.ViewHolder {
    public final CreatorItemBinding binding;

    public SavedItemViewHolder(CreatorItemBinding binding) {
        super((View) binding.getRoot());
        this.binding = binding;
    }
}
