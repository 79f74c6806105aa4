/*
 * Holder for a BannerBinding row whose root must be a LinearLayout, since it is cast before
 * becoming the item view.
 */
package app.download.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BannerBinding;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
   public final BannerBinding binding;

   public LinearViewHolder(BannerBinding binding) {
      super((LinearLayout) binding.root);
      this.binding = binding;
   }
}
