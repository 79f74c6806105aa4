/*
 * Wraps a BindingHolder as a RecyclerView row, using its root cast to ConstraintLayout as the item
 * view, and keeps the binding for view access.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingHolder;

public final class ConstraintPanelHolder extends RecyclerView.ViewHolder {
   public final BindingHolder binding;

   public ConstraintPanelHolder(BindingHolder binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }
}
