/*
 * Click handler for VideoDetailsAdapter rows, with its behavior set by the constructor: the
 * bucket-then-file constructor gives kind 1 (open or toggle) and the file-then-bucket one gives
 * kind 0 (download). Both kinds debounce against the adapter's lastBindTime, used as the last
 * accepted click time, and lastUpdateTime, used as the minimum gap. Because these fields live on
 * the adapter, an accepted click on any row delays the next click on every row.
 */
package app.download.ui;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.MediaActionListener2;
import app.ads.SharedState;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

public final class ItemClickListener2 implements View.OnClickListener {
   // 0: start a download, 1: open or toggle the item
   public final int kind;
   public final VideoDetailsAdapter adapter;
   public final PlainViewHolder2 holder;
   public final VideoDetailsBucket bucket;
   public final File file;

   public ItemClickListener2(VideoDetailsAdapter adapter, PlainViewHolder2 holder, VideoDetailsBucket bucket, File file) {
      this.kind = 1;
      this.adapter = adapter;
      this.holder = holder;
      this.bucket = bucket;
      this.file = file;
   }

   public ItemClickListener2(VideoDetailsAdapter adapter, PlainViewHolder2 holder, File file, VideoDetailsBucket bucket) {
      this.kind = 0;
      this.adapter = adapter;
      this.holder = holder;
      this.file = file;
      this.bucket = bucket;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            ++SharedState.clickCount;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            VideoDetailsAdapter adapter = this.adapter;
            // The click passes when the gap is at least lastUpdateTime, so unlike the grid
            // listeners an exactly equal gap is accepted.
            if (elapsedRealtime - adapter.lastBindTime >= adapter.lastUpdateTime) {
               MediaActionListener2 listener = adapter.clickListener;
               String name = null;
               PlainViewHolder2 holder = this.holder;
               // name stays null when the view is missing or has no text, and that null is passed
               // on unchanged.
               AppCompatTextView nameView = (AppCompatTextView) holder.itemView.findViewById(2131363339);
               if (nameView != null) {
                  CharSequence text = nameView.getText();
                  if (text != null) {
                     name = text.toString();
                  }
               }

               // The position is read at click time, not at bind time, so a row that has moved
               // reports its current place; NO_POSITION (-1) can also come through here.
               int position = holder.getBindingAdapterPosition();
               listener.onDownloadStarted(name, this.file, this.bucket, position);
               adapter.lastBindTime = SystemClock.elapsedRealtime();
            }
            return;
         }
         default: {
            ++SharedState.clickCount;
            VideoDetailsAdapter adapter = this.adapter;
            boolean selectionMode = adapter.selectionMode;
            PlainViewHolder2 holder = this.holder;
            // In selection mode a click only toggles the check state and skips the debounce
            // entirely.
            if (selectionMode) {
               adapter.toggleItemChecked(holder.getBindingAdapterPosition());
            } else if (SystemClock.elapsedRealtime() - adapter.lastBindTime >= adapter.lastUpdateTime) {
               MediaActionListener2 listener = adapter.clickListener;
               listener.onFileSaved(holder.getBindingAdapterPosition(), this.bucket, this.file);
               adapter.lastBindTime = SystemClock.elapsedRealtime();
            }
            return;
         }
      }
   }
}
