/*
 * Holds an IconRowBinding whose root, read from its v field, must be a ConstraintLayout because it
 * is cast before becoming the item view.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   public final app.binding.IconRowBinding binding;

   public BindingViewHolder(app.binding.IconRowBinding binding) {
      super((ConstraintLayout) binding.v);
      this.binding = binding;
   }
}
