/*
 * Holder for a MaterialCardView row that binds the card's child views once, in the constructor,
 * through ItemLanguageBinding.bind.
 */
package app.download.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ItemLanguageBinding;

public final class MaterialCardHolder extends RecyclerView.ViewHolder {
   public final ItemLanguageBinding binding;

   public MaterialCardHolder(MaterialCardView view) {
      super(view);
      this.binding = ItemLanguageBinding.bind(view);
   }
}
