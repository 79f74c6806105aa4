/*
 * Wraps a ConstraintBinding as a RecyclerView row, using its root cast to ConstraintLayout as the
 * item view, and keeps the binding for view access.
 */
package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConstraintBinding;

public final class ConstraintBindingHolder extends RecyclerView.ViewHolder {
   public final ConstraintBinding binding;

   public ConstraintBindingHolder(ConstraintBinding binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }
}
