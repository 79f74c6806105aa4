/*
 * Shows in-progress downloads as a RecyclerView list with one row per InProgressDownloadBucket,
 * plus a selection mode for picking rows. Creating a holder checks each required child view and
 * builds an ItemBinding from them. Binding a row sets the title, sorts the current network into
 * wifi, mobileData or noNetwork, sets the controls for selection mode, and stops the bucket's task
 * through the fragment when the network does not suit the Wi-Fi-only preference. It then sets
 * icons, size text and progress from the bucket's status, loads a thumbnail with Glide and wires
 * the click listeners. toggleSelection and setSelectionMode change the shared selection state and
 * redraw every row, so each bind reads the current state.
 */
package app.download.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.binding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;

import java.util.ArrayList;
import kotlin.text.StringsKt;

/**
 * Rows are plain RecyclerView.Adapter items with no view types; each row is an
 * InProgressViewHolder.
 */
public final class InProgressAdapter extends RecyclerView.Adapter {
   /**
    * Can be null; every use checks for null first, so stop, confirm and selection callbacks are
    * simply skipped without it.
    */
   public InProgressFragment fragment;
   /**
    * When true, rows show a checkbox and hide their controls, and setControlsVisibility does
    * nothing.
    */
   public boolean selectionMode;
   /**
    * Holds selected adapter positions as boxed Integers; toggleSelection adds and removes them,
    * and leaving selection mode clears it.
    */
   public ArrayList selectedPositions;
   /**
    * InProgressDownloadBucket items indexed by adapter position; its size is the item count.
    */
   public ArrayList buckets;

   // Hides the item controls while selecting, shows the default set otherwise
   public static void hideControls(InProgressViewHolder holder, boolean hidden) {
      // Hidden covers every control and status icon, while the shown branch restores only cancel,
      // progress, delete, completed and info. Pause, resume and no-internet stay gone until
      // setControlsVisibility picks one for the current status.
      if (hidden) {
         ((AppCompatImageView)holder.binding.cancelButton).setVisibility(View.GONE);
         ItemBinding binding = holder.binding;
         ((LinearProgressIndicator)binding.progressIndicator).setVisibility(View.GONE);
         ((AppCompatImageView)binding.resumeButton).setVisibility(View.GONE);
         ((AppCompatImageView)binding.infoButton).setVisibility(View.GONE);
         ((AppCompatImageView)binding.deleteButton).setVisibility(View.GONE);
         ((AppCompatImageView)binding.pauseButton).setVisibility(View.GONE);
         ((AppCompatImageView)binding.noInternetIcon).setVisibility(View.GONE);
         ((AppCompatImageView)binding.completedIcon).setVisibility(View.GONE);
         return;
      }

      ((AppCompatImageView)holder.binding.cancelButton).setVisibility(View.VISIBLE);
      // The completed icon is made visible here for every row and is hidden again only when
      // setControlsVisibility runs for the row outside selection mode.
      ItemBinding binding = holder.binding;
      ((LinearProgressIndicator)binding.progressIndicator).setVisibility(View.VISIBLE);
      ((AppCompatImageView)binding.deleteButton).setVisibility(View.VISIBLE);
      ((AppCompatImageView)binding.completedIcon).setVisibility(View.VISIBLE);
      ((AppCompatImageView)binding.infoButton).setVisibility(View.VISIBLE);
   }

   /**
    * Fills the bar with current over the larger of current and total, scaled to the indicator's
    * max; for example 50 of 200 with a max of 100 gives 25.
    */
   public static void updateProgress(InProgressDownloadBucket bucket, InProgressViewHolder holder) {
      Long currentSize = bucket.getCurrentSize();
      // A missing current or total size counts as 0.
      long totalSize = 0L;
      long current;
      if (currentSize != null) {
         current = currentSize;
      } else {
         current = 0L;
      }

      Long videoSize = bucket.getVideoSize();
      if (videoSize != null) {
         totalSize = videoSize;
      }

      // Taking the larger value keeps the ratio at most 1, so a download that grows past the
      // reported size shows a full bar instead of overflowing. When both are 0, 0f/0 is NaN and
      // the int cast gives 0.
      long max = current > totalSize ? current : totalSize;
      LinearProgressIndicator indicator = (LinearProgressIndicator)holder.binding.progressIndicator;
      indicator.setProgress((int)((float)current / max * indicator.getMax()));
   }

   /**
    * Writes "current/total" with each side formatted by AppUtils.formatSize, for example two
    * formatted sizes around a slash.
    */
   public static void updateSizeText(InProgressDownloadBucket bucket, InProgressViewHolder holder) {
      TextView sizeText = (AppCompatTextView)holder.binding.sizeText;
      Number currentSize = bucket.getCurrentSize();
      String current = currentSize != null ? AppUtils.formatSize(currentSize.longValue()) : null;
      Number videoSize = bucket.getVideoSize();
      sizeText.setText(current + "/" + (videoSize != null ? AppUtils.formatSize(videoSize.longValue()) : null));
   }

   /**
    * Rebuilds each part of the row every time, including listeners, so a recycled holder keeps
    * nothing from the bucket it showed before.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      InProgressViewHolder holder = (InProgressViewHolder)viewHolder;
      InProgressDownloadBucket bucket = (InProgressDownloadBucket)this.buckets.get(position);
      ItemBinding binding = holder.binding;
      ((AppCompatTextView)binding.titleText).setText(bucket.getVideoName());
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      // "connectivity" is the standard name for the ConnectivityManager service; any other result
      // leaves the manager null and the network counts as noNetwork.
      Object systemService = context.getSystemService("connectivity");
      ConnectivityManager connectivityManager = null;
      if (systemService instanceof ConnectivityManager) {
         connectivityManager = (ConnectivityManager)systemService;
      }

      String networkType;
      if (connectivityManager != null) {
         // Transport 1 is Wi-Fi and 0 is cellular in NetworkCapabilities. No active network or no
         // capabilities also falls to noNetwork.
         NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
         if (capabilities != null) {
            if (capabilities.hasTransport(1)) {
               networkType = "wifi";
            } else if (capabilities.hasTransport(0)) {
               networkType = "mobileData";
            } else {
               networkType = "noNetwork";
            }
         } else {
            networkType = "noNetwork";
         }
      } else {
         networkType = "noNetwork";
      }

      // The "isWifi" preference turns on Wi-Fi-only downloading and defaults to false when never
      // set.
      boolean wifiOnly = AppPrefs.getInstance(itemView.getContext()).prefs.getBoolean("isWifi", false);
      MaterialCheckBox checkBox = (MaterialCheckBox)binding.selectCheckBox;
      // The checkbox reflects membership in selectedPositions only in selection mode; outside it,
      // the checkbox is unchecked and hidden so recycled rows never carry a stale tick.
      if (this.selectionMode) {
         checkBox.setVisibility(View.VISIBLE);
         if (this.selectedPositions.size() > 0) {
            checkBox.setChecked(this.selectedPositions.contains(position));
         } else {
            checkBox.setChecked(false);
         }

         hideControls(holder, true);
      } else {
         checkBox.setVisibility(View.GONE);
         checkBox.setChecked(false);
         hideControls(holder, false);
      }

      // Without the Wi-Fi-only preference, only the noNetwork case stops the task and shows the
      // resume button.
      if (!wifiOnly) {
         if (!networkType.equals("wifi") && !networkType.equals("mobileData") && !networkType.equals("")) {
            this.setControlsVisibility(holder, false, false, false, true);
            InProgressFragment fragment = this.fragment;
            if (fragment != null) {
               fragment.stopTaskFor(bucket.getVideoName(), bucket.getVideoType());
            }
         }
      } else if (!networkType.equals("wifi")) {
         // With Wi-Fi-only set, any network other than Wi-Fi stops this bucket's task; on mobile
         // data the fragment is also asked to confirm cancelling everything.
         this.setControlsVisibility(holder, false, false, false, true);
         InProgressFragment fragment = this.fragment;
         if (fragment != null) {
            fragment.stopTaskFor(bucket.getVideoName(), bucket.getVideoType());
         }

         if (networkType.equals("mobileData")) {
            InProgressFragment currentFragment = this.fragment;
            if (currentFragment != null) {
               currentFragment.confirmCancelAll();
            }
         }
      }

      // Runs after the network check, so any setControlsVisibility call here replaces the icons
      // chosen there. Queued and Connecting... rows skip this block and keep the size text and
      // progress they already had. Otherwise NoInternet shows the no-internet icon, a paused
      // bucket shows resume, Progressing or In process shows pause, Completed shows the status
      // text and a full bar, and any other status only refreshes size and progress.
      if (!Intrinsics.areEqual(bucket.getStatus(), "Queued") && !Intrinsics.areEqual(bucket.getStatus(), "Connecting...")) {
         if (Intrinsics.areEqual(bucket.getStatus(), "NoInternet")) {
            updateSizeText(bucket, holder);
            this.setControlsVisibility(holder, true, false, false, false);
            updateProgress(bucket, holder);
         } else if (!Intrinsics.areEqual(bucket.isPause(), Boolean.TRUE) && !Intrinsics.areEqual(bucket.getStatus(), "Paused")) {
            if (!Intrinsics.areEqual(bucket.getStatus(), "Progressing") && !Intrinsics.areEqual(bucket.getStatus(), "In process")) {
               if (Intrinsics.areEqual(bucket.getStatus(), "Completed")) {
                  ((AppCompatTextView)binding.sizeText).setText(bucket.getStatus());
                  this.setControlsVisibility(holder, false, true, false, false);
                  LinearProgressIndicator indicator = (LinearProgressIndicator)binding.progressIndicator;
                  // Completed rows always show a full bar, whatever sizes the bucket reports.
                  indicator.setProgress((int)(1.0F * indicator.getMax()));
               } else {
                  updateSizeText(bucket, holder);
                  updateProgress(bucket, holder);
               }
            } else {
               updateSizeText(bucket, holder);
               this.setControlsVisibility(holder, false, false, true, false);
               updateProgress(bucket, holder);
            }
         } else {
            updateSizeText(bucket, holder);
            this.setControlsVisibility(holder, false, false, false, true);
            updateProgress(bucket, holder);
         }
      }

      // Only a thumb starting with "http" (case-sensitive) is used as a remote image; otherwise
      // Glide loads from the local video path.
      String remoteThumb = null;
      String thumb = bucket.getThumb();
      if (thumb != null && StringsKt.startsWith(thumb, "http", false)) {
         remoteThumb = thumb;
      }

      String source = remoteThumb == null ? bucket.getVideoPath() : remoteThumb;
      // The same source loaded at 0.2 of full size serves as a quick low-resolution preview while
      // the full image loads.
      com.bumptech.glide.request.BaseRequestOptions thumbnailOptions = com.bumptech.glide.Glide.with(itemView.getContext()).as(Drawable.class).sizeMultiplier(0.2F);
      com.bumptech.glide.RequestBuilder thumbnailRequest = (com.bumptech.glide.RequestBuilder)thumbnailOptions;
      ((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)((com.bumptech.glide.RequestBuilder)com.bumptech.glide.Glide.with(itemView.getContext())
            .load(source).thumbnail(thumbnailRequest).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).skipMemoryCache(false)).centerCrop()).into((AppCompatImageView)binding.thumbnailImage);
      ((AppCompatImageView)binding.resumeButton).setOnClickListener(new NetworkRetryClickListener(this, wifiOnly, networkType, holder, bucket));
      ((AppCompatImageView)binding.pauseButton).setOnClickListener(new RetryClickListener(this, holder, bucket));
      ((AppCompatImageView)binding.cancelButton).setOnClickListener(new RetryClickListener(holder, this, bucket));
      ((AppCompatImageView)binding.infoButton).setOnClickListener(new InProgressClickListener(bucket, this));
      ((AppCompatImageView)binding.deleteButton).setOnClickListener(new InProgressClickListener(this, bucket));
      // The row and its checkbox share one listener class, told apart by action codes 0 and 1.
      itemView.setOnClickListener(new AdapterClickListener(this, holder, 0));
      checkBox.setOnClickListener(new AdapterClickListener(this, holder, 1));
   }

   /**
    * Throws NullPointerException naming the first required child view that is absent. Some views
    * are only checked for presence and are not kept in the binding.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = com.google.android.gms.internal.ads.a_2.e(parent, 2131558577, parent, false);
      // missingId always holds the id being checked, so when a lookup fails it names exactly that
      // view in the exception.
      int missingId = 2131362032;
      if (((CardView)ViewBindings.findChildViewById(view, 2131362032)) != null) {
         missingId = 2131362155;
         AppCompatImageView imageView1 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362155);
         if (imageView1 != null) {
            missingId = 2131362156;
            AppCompatImageView imageView2 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362156);
            if (imageView2 != null) {
               missingId = 2131362159;
               AppCompatImageView imageView3 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362159);
               if (imageView3 != null) {
                  missingId = 2131362160;
                  AppCompatImageView imageView4 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362160);
                  if (imageView4 != null) {
                     missingId = 2131362161;
                     AppCompatImageView imageView5 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362161);
                     if (imageView5 != null) {
                        missingId = 2131362162;
                        AppCompatTextView textView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362162);
                        if (textView1 != null) {
                           missingId = 2131362163;
                           AppCompatImageView imageView6 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362163);
                           if (imageView6 != null) {
                              missingId = 2131362164;
                              AppCompatTextView textView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131362164);
                              if (textView2 != null) {
                                 missingId = 2131362165;
                                 AppCompatImageView imageView7 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362165);
                                 if (imageView7 != null) {
                                    missingId = 2131362166;
                                    AppCompatImageView imageView8 = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362166);
                                    if (imageView8 != null) {
                                       missingId = 2131362405;
                                       if (((AppCompatImageView)ViewBindings.findChildViewById(view, 2131362405)) != null) {
                                          missingId = 2131362470;
                                          MaterialCheckBox checkBox = (MaterialCheckBox)ViewBindings.findChildViewById(view, 2131362470);
                                          if (checkBox != null) {
                                             missingId = 2131362847;
                                             LinearProgressIndicator progressIndicator = (LinearProgressIndicator)ViewBindings.findChildViewById(view, 2131362847);
                                             if (progressIndicator != null) {
                                                missingId = 2131363264;
                                                if (((AppCompatTextView)ViewBindings.findChildViewById(view, 2131363264)) != null) {
                                                   // The binding is attached right after the holder is
                                                   // built, so the holder has it before
                                                   // onBindViewHolder reads it.
                                                   LinearLayout root = (LinearLayout)view;
                                                   ItemBinding binding = new ItemBinding(root, imageView1, imageView2, imageView3, imageView4, imageView5, textView1, imageView6, textView2, imageView7, imageView8, checkBox, progressIndicator);
                                                   InProgressViewHolder holder = new InProgressViewHolder(root);
                                                   holder.binding = binding;
                                                   return holder;
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the nested lookups returned null.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   /**
    * Follows the buckets list directly, so changes to it must be followed by a notify call for the
    * list to match.
    */
   @Override
   public final int getItemCount() {
      return this.buckets.size();
   }

   /**
    * Does nothing in selection mode, so the hidden state from hideControls stays in place.
    * Otherwise each flag maps to VISIBLE (0) or GONE (8); for example (false, false, true, false)
    * shows only the pause button.
    */
   public final void setControlsVisibility(InProgressViewHolder holder, boolean showNoInternet, boolean showCompleted, boolean showPause, boolean showResume) {
      if (!this.selectionMode) {
         ((AppCompatImageView)holder.binding.noInternetIcon).setVisibility(showNoInternet ? 0 : 8);
         ItemBinding binding = holder.binding;
         ((AppCompatImageView)binding.completedIcon).setVisibility(showCompleted ? 0 : 8);
         ((AppCompatImageView)binding.pauseButton).setVisibility(showPause ? 0 : 8);
         ((AppCompatImageView)binding.resumeButton).setVisibility(showResume ? 0 : 8);
      }

   }

   /**
    * Flips one position in or out of the selection and tells the fragment the new state.
    */
   public final void toggleSelection(int position) {
      ArrayList selected = this.selectedPositions;
      if (selected.contains(position)) {
         // Boxing to Integer picks remove(Object), which removes the matching value; a bare int
         // would remove by index instead.
         selected.remove(Integer.valueOf(position));
         InProgressFragment fragment = this.fragment;
         if (fragment != null) {
            fragment.updateSelection(position, false);
         }
      } else {
         selected.add(Integer.valueOf(position));
         InProgressFragment fragment = this.fragment;
         if (fragment != null) {
            fragment.updateSelection(position, true);
         }
      }

      // Redraws every row so each checkbox reads the updated selection.
      this.notifyDataSetChanged();
   }

   /**
    * Turning selection mode off drops every selected position, so the next entry starts empty.
    */
   public final void setSelectionMode(boolean enabled) {
      this.selectionMode = enabled;
      if (!enabled) {
         this.selectedPositions.clear();
      }

      this.notifyDataSetChanged();
   }
}
