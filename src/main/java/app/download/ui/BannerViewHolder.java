/*
 * Holds a BannerBinding for a RecyclerView row and passes the binding's root, cast to
 * ConstraintLayout, to the base holder as its item view.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final BannerBinding binding;

    public BannerViewHolder(BannerBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
