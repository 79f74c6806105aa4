/*
 * Plain RecyclerView holder whose IconRowBinding is assigned by its creator after construction.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
   public app.binding.IconRowBinding binding;

   public PlainViewHolder(View itemView) {
      super(itemView);
   }
}
