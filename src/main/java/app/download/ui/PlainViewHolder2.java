/*
 * RecyclerView holder with no fields; callers find child views through itemView.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder2 extends RecyclerView.ViewHolder {
   public PlainViewHolder2(View view) {
      super(view);
   }
}
