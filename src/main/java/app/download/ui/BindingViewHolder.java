package app.download.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   public final com.google.firebase.messaging.q_2 binding;

   /**
    * The binding's v field must be a ConstraintLayout; it becomes the item view.
    */
   public BindingViewHolder(com.google.firebase.messaging.q_2 binding) {
      super((ConstraintLayout) binding.v);
      this.binding = binding;
   }
}
