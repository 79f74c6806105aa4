/*
 * Passes a grid item's download action to onDownloadStarted with the holder's current name text,
 * the file, the bucket and the position, ignoring repeats that arrive within the holder's
 * clickDelayMs. The global click counter rises on every click, including the ones that are
 * ignored.
 */
package app.download.ui;

import android.os.SystemClock;
import android.view.View;

import app.ads.MediaActionListener2;
import app.ads.SharedState;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
   public final GridVideoViewHolder adapter;
   public final MediaActionListener2 clickInterface;
   public final File file;
   public final VideoDetailsBucket bucket;
   public final int position;

   public DownloadClickListener(GridVideoViewHolder adapter, MediaActionListener2 clickInterface, File file, VideoDetailsBucket bucket, int position) {
      this.adapter = adapter;
      this.clickInterface = clickInterface;
      this.file = file;
      this.bucket = bucket;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ++SharedState.clickCount;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      GridVideoViewHolder holder = this.adapter;
      // ignore clicks that come faster than the holder's click delay
      if (elapsedRealtime - holder.lastClickTime > holder.clickDelayMs) {
         // The name is read from the view at click time, so it is whatever the holder shows right
         // now, not what it showed when bound.
         String name = holder.nameText.getText().toString();
         File file = this.file;
         VideoDetailsBucket bucket = this.bucket;
         int position = this.position;
         this.clickInterface.onDownloadStarted(name, file, bucket, position);
         holder.lastClickTime = SystemClock.elapsedRealtime();
      }
   }
}
