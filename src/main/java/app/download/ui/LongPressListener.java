/*
 * Long-press handler for grid items that does nothing when enabled is true and otherwise works
 * through the shared BooleanRef selection flag. The first press sets the flag, toggles the item
 * and calls onRefresh; later presses only toggle. The holder argument is not kept, and the press
 * is always consumed.
 */
package app.download.ui;

import android.view.View;

import app.ads.MediaActionListener2;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.jvm.internal.Ref;

public final class LongPressListener implements View.OnLongClickListener {
   public final boolean enabled;
   public final Ref.BooleanRef value;
   public final int position;
   public final VideoDetailsBucket bucket;
   public final MediaActionListener2 task;

   public LongPressListener(boolean enabled, Ref.BooleanRef value, GridVideoViewHolder holder, int position, VideoDetailsBucket bucket, MediaActionListener2 task) {
      this.enabled = enabled;
      this.value = value;
      this.position = position;
      this.bucket = bucket;
      this.task = task;
   }

   @Override
   public final boolean onLongClick(View view) {
      if (!this.enabled) {
         Ref.BooleanRef value = this.value;
         boolean selectionMode = value.element;
         int position = this.position;
         VideoDetailsBucket bucket = this.bucket;
         MediaActionListener2 task = this.task;
         if (!selectionMode) {
            // Writing through the shared ref means any click listener holding the same ref sees
            // selection mode on its next click.
            value.element = true;
            GridVideoViewHolder.toggleSelection(position, bucket, task);
            task.onRefresh();
            return true;
         }
         GridVideoViewHolder.toggleSelection(position, bucket, task);
      }

      return true;
   }
}
