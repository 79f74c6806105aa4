/*
 * Wraps a list row view for a RecyclerView; the actionView binding starts null and must be
 * assigned after construction.
 */
package app.download.ui;

import android.view.View;

import app.binding.ListRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
   public ListRowBinding actionView;

   public ActionViewHolder(View view) {
      super(view);
   }
}
