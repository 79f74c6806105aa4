/*
 * Wraps an ItemLanguageBinding as a RecyclerView row, using its root cast to LinearLayout as the
 * item view, and keeps the binding for view access.
 */
package app.download.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanguageBinding;

public final class LinearBindingHolder extends RecyclerView.ViewHolder {
   public final ItemLanguageBinding binding;

   public LinearBindingHolder(ItemLanguageBinding binding) {
      super((LinearLayout)binding.root);
      this.binding = binding;
   }
}
