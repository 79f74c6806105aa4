/*
 * Handles two kinds of click on one media bucket, chosen by which constructor built the listener
 * and recorded in kind. A grid click either toggles selection, when the shared selection flag is
 * set, or passes the item to the listener's onFileSaved after a per-holder debounce. A
 * bottom-sheet click opens the file in a video player or an image viewer depending on its name.
 * When the file is gone, it shows a toast and starts a background job that removes the bucket's
 * entry, and the sheet is then dismissed. The owner, host and target fields are typed Object and
 * hold different classes for each kind.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.ads.MediaActionListener2;
import app.ads.SharedState;
import app.binding.PinSetupBinding;
import app.ui.actions.DeleteBucketByIdJob;
import app.ui.actions.DeleteVideoCoroutine;
import app.ui.actions.PinLockFragment;
import free.video.downloader.statussaver.activity.PlayerActivity;
import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.util.Objects;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

public final class BucketItemClickListener implements View.OnClickListener {
   // 0: grid item click, 1: open item from the bottom sheet
   public final int kind;
   public final Object owner;
   public final Object host;
   public final int position;
   public final VideoDetailsBucket bucket;
   public final Object target;
   public final File file;

   /**
    * Grid constructor: the BooleanRef is shared, so a long press that flips it changes how later
    * clicks on this same listener behave without rebuilding it.
    */
   public BucketItemClickListener(Ref.BooleanRef selectionMode, GridVideoViewHolder holder, int position, VideoDetailsBucket bucket, MediaActionListener2 listener, File file) {
      this.kind = 0;
      this.owner = selectionMode;
      this.host = holder;
      this.position = position;
      this.bucket = bucket;
      this.target = listener;
      this.file = file;
   }

   /**
    * Bottom-sheet constructor; owner, host and target hold the fragment, the activity and the
    * dialog, and onClick casts them back for kind 1.
    */
   public BucketItemClickListener(PinLockFragment fragment, VideoDetailsBucket bucket, File file, Activity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int position) {
      this.kind = 1;
      this.owner = fragment;
      this.bucket = bucket;
      this.file = file;
      this.host = activity;
      this.target = dialog;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      Object target = this.target;
      int position = this.position;
      Object host = this.host;
      File file = this.file;
      VideoDetailsBucket bucket = this.bucket;
      Object owner = this.owner;
      switch (this.kind) {
         case 0: {
            ++SharedState.clickCount;
            // Read at click time rather than captured once, so the current selection state decides
            // the branch.
            boolean selectionMode = ((Ref.BooleanRef) owner).element;
            GridVideoViewHolder holder = (GridVideoViewHolder) host;
            MediaActionListener2 listener = (MediaActionListener2) target;
            if (selectionMode) {
               GridVideoViewHolder.toggleSelection(position, bucket, listener);
            } else if (SystemClock.elapsedRealtime() - holder.lastClickTime > holder.clickDelayMs) {
               listener.onFileSaved(position, bucket, file);
               // Stamped after the callback returns, so time spent inside onFileSaved also counts
               // toward the next gap.
               holder.lastClickTime = SystemClock.elapsedRealtime();
            }
            return;
         }
         default: {
            PinLockFragment fragment = (PinLockFragment) owner;
            PinSetupBinding binding = fragment.binding;
            // Nothing opens while the binding is null or the item list is not VISIBLE (0), but the
            // sheet is still dismissed below.
            if (binding != null && binding.itemList.getVisibility() == 0) {
               // Set before another activity is started, so the fragment can skip its next resume
               // handling.
               fragment.setSkipNextResume(true);
               boolean isJpg = StringsKt.contains(bucket.getVideoName(), ".jpg", true);
               Activity activity = (Activity) host;
               // Names containing .jpg, .png or .jpeg in any letter case, or a batch flag equal to
               // TRUE, go to the image viewer; a null batch counts as not a batch.
               if (!isJpg && !StringsKt.contains(bucket.getVideoName(), ".png", true)
                       && !StringsKt.contains(bucket.getVideoName(), ".jpeg", true) && !Objects.equals(bucket.getBatch(), Boolean.TRUE)) {
                  if (file.exists()) {
                     // The fragment's whole item list is serialized to JSON with Gson and sent
                     // along with the clicked position, so the player receives every item, not
                     // just this one.
                     String list = new com.google.gson.Gson().toJson(fragment.items);
                     Intent intent = new Intent(activity, PlayerActivity.class);
                     intent.putExtra("url", bucket.getVideoPath());
                     intent.putExtra("id", "");
                     intent.putExtra("position", position);
                     intent.putExtra("list", list);
                     intent.putExtra("show_share", false);
                     fragment.startActivity(intent);
                  } else {
                     String videoPath = bucket.getVideoPath();
                     // substringBeforeLast keeps only the folder: /a/b/c.mp4 gives /a/b, and a
                     // path with no slash is shown whole.
                     String message = "Cannot open, video not found in "
                             .concat(StringsKt.substringBeforeLast(videoPath, "/", videoPath));
                     Toast.makeText(activity, message, 0).show();
                     androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                     CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                     // The stale entry is removed on the IO dispatcher inside the fragment's
                     // lifecycle scope, so the work is bound to that fragment's lifecycle.
                     CoroutineBuilders.launch(scope, Dispatchers.getIO(), new DeleteVideoCoroutine(fragment, bucket, null), 2);
                  }
               } else if (file.exists()) {
                  Intent intent = new Intent(activity, ShowWhatsappData.class);
                  intent.putExtra("position", position);
                  // The image viewer receives only the position and the type "private", not the
                  // serialized list.
                  intent.putExtra("type", "private");
                  fragment.startActivity(intent);
               } else {
                  String videoPath = bucket.getVideoPath();
                  String message = "Cannot open, Image not found in ".concat(StringsKt.substringBeforeLast(videoPath, "/", videoPath));
                  Toast.makeText(activity, message, 0).show();
                  androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                  CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                  // Same missing-file handling as for videos, but using the delete-by-id job for
                  // the bucket.
                  CoroutineBuilders.launch(scope, Dispatchers.getIO(), new DeleteBucketByIdJob(fragment, bucket, null), 2);
               }
            }
            ((com.google.android.material.bottomsheet.BottomSheetDialog) target).dismiss();
            return;
         }
      }
   }
}
