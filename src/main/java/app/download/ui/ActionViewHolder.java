package app.download.ui;

import android.view.View;

import androidx.appcompat.widget.r1_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This holder only carries a popup menu field, which is null until assigned.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
   public r1_2 actionView;

   public ActionViewHolder(View view) {
      super(view);
   }
}
