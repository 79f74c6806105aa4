/*
 * Supplies DiffUtil identity and content checks for four item types, chosen by kind: 0 for
 * AdultModel, 1 for File, 2 for ImageStream and any other value for VideoStream. Items are cast
 * without any check, so kind must match the list's element type.
 */
package app.download.ui;

import androidx.recyclerview.widget.DiffUtil;

import free.video.downloader.statussaver.model.AdultModel;
import free.video.downloader.statussaver.model.twitterGraph.ImageStream;
import free.video.downloader.statussaver.model.twitterGraph.VideoStream;

import java.io.File;
import java.util.Objects;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
   public final int kind;

   public ItemDiffCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      switch (this.kind) {
         case 0:
            // Contents count as the same when the site URLs match, even if the name or icon
            // differ.
            return Objects.equals(((AdultModel) oldItem).getAdtUrl(), ((AdultModel) newItem).getAdtUrl());
         case 1:
            return Objects.equals(((File) oldItem).getAbsolutePath(), ((File) newItem).getAbsolutePath());
         case 2:
            // Both URL and length must match, so a stream whose length changes gets redrawn.
            return Objects.equals(((ImageStream) oldItem).getUrl(), ((ImageStream) newItem).getUrl()) && ((ImageStream) oldItem).getLength() == ((ImageStream) newItem).getLength();
         default:
            return Objects.equals(((VideoStream) oldItem).getUrl(), ((VideoStream) newItem).getUrl()) && ((VideoStream) oldItem).getLength() == ((VideoStream) newItem).getLength();
      }
   }

   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      switch (this.kind) {
         case 0:
            return ((AdultModel) oldItem).equals(newItem);
         case 1:
            return ((File) oldItem).equals(newItem);
         case 2:
            return ((ImageStream) oldItem).equals(newItem);
         default:
            // For video streams identity and contents use the same test, so two streams with one
            // URL but different lengths are treated as different items.
            return Objects.equals(((VideoStream) oldItem).getUrl(), ((VideoStream) newItem).getUrl()) && ((VideoStream) oldItem).getLength() == ((VideoStream) newItem).getLength();
      }
   }
}
