package app.dpcreator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CreatorItemBinding;

/**
 * Row of the DP creator frame list (MultiViewAdapter type 4). The adapter sets binding right
 * after building the holder, before it is bound.
 */
public final class CreatorViewHolder extends RecyclerView.ViewHolder {
    public CreatorItemBinding binding;

    public CreatorViewHolder(View itemView) {
        super(itemView);
    }
}
