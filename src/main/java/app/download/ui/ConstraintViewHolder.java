/*
 * Wraps an ActivityPreviewBinding as a RecyclerView row holder, using the binding's root
 * ConstraintLayout as the item view and keeping the binding for later binds.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityPreviewBinding;

public final class ConstraintViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ActivityPreviewBinding binding;

    public ConstraintViewHolder(ActivityPreviewBinding activityPreviewBinding) {
        super((ConstraintLayout) activityPreviewBinding.root);
        this.binding = activityPreviewBinding;
    }
}
