/*
 * Long-press handler that puts one of two adapters into selection mode: kind 0 casts to
 * VideoDetailsAdapter and any other kind to VideoListAdapter. Returning true in every case
 * consumes the press, so an ordinary click is not delivered as well.
 */
package app.download.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.MediaActionListener2;

public final class ItemLongClickListener implements View.OnLongClickListener {
   public final int kind;
   public final RecyclerView.Adapter adapter;
   public final int position;

   public ItemLongClickListener(RecyclerView.Adapter adapter, int position, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (this.kind) {
         case 0: {
            VideoDetailsAdapter adapter = (VideoDetailsAdapter) this.adapter;
            // Long presses are ignored entirely while dataChanged is set.
            if (!adapter.dataChanged) {
               boolean selectionMode = adapter.selectionMode;
               int position = this.position;
               if (!selectionMode) {
                  adapter.selectionMode = true;
                  // The full rebind comes first so every row shows its selection control; then the
                  // pressed item is checked and the listener is told to refresh.
                  adapter.notifyDataSetChanged();
                  adapter.toggleItemChecked(position);
                  MediaActionListener2 listener = adapter.clickListener;
                  listener.onRefresh();
               } else {
                  adapter.toggleItemChecked(position);
               }
            }
            return true;
         }
         default: {
            VideoListAdapter adapter = (VideoListAdapter) this.adapter;
            // Here a long press only starts selection; one made while already selecting does
            // nothing.
            if (!adapter.selectionMode) {
               adapter.selectionMode = true;
               adapter.notifyDataSetChanged();
               adapter.toggleSelection(this.position);
            }
            return true;
         }
      }
   }
}
