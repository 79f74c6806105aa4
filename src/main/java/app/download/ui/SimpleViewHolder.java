/*
 * RecyclerView holder that only wraps the given view and keeps no state.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
   public SimpleViewHolder(View view) {
      super(view);
   }
}
