package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InProgressBinding;

/**
 * A ViewHolder whose item view is the binding's ConstraintLayout root.
 */
public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
   public final InProgressBinding binding;

   public ConstraintRowHolder(InProgressBinding binding) {
      super((ConstraintLayout)binding.root);
      this.binding = binding;
   }
}
