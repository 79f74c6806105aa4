package captions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CaptionItemBinding;

/** A caption category card (MultiViewAdapter mode 12): the category picture. */
public final class CaptionViewHolder extends RecyclerView.ViewHolder {
    public final CaptionItemBinding binding;

    public CaptionViewHolder(CaptionItemBinding binding) {
        super((View) binding.getRoot());
        this.binding = binding;
    }
}
