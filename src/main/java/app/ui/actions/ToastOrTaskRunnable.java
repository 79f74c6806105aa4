/*
 * Runnable for an InProgressFragment and a DownloadBucket whose behaviour is picked by constructor
 * argument order. Built as (bucket, fragment) it shows a toast unless the bucket is a temporary
 * popular item; built as (fragment, bucket) it hands a HomeTabSetter for the bucket's id to
 * TaskExecutor with the view model's repository.
 */
package app.ui.actions;

import android.app.Activity;
import android.widget.Toast;

import status.HomeTabSetter;
import status.StatusRepository;
import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.DownloadBucket;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ToastOrTaskRunnable implements Runnable {
   public final int mode;
   public final DownloadBucket bucket;
   public final InProgressFragment fragment;

    public ToastOrTaskRunnable(InProgressFragment fragment, DownloadBucket bucket) {
        this.mode = 1;
        this.fragment = fragment;
        this.bucket = bucket;
    }

    public ToastOrTaskRunnable(DownloadBucket bucket, InProgressFragment fragment) {
        this.mode = 0;
        this.bucket = bucket;
        this.fragment = fragment;
    }

   @Override
   public void run() {
       switch (mode) {
           case 0: {
               DownloadBucket bucket = this.bucket;
               // Both tests must hold to skip: domain exactly "popular" and a name containing
               // "temp" case-sensitively. For example "temp_1.mp4" in "popular" is skipped, while
               // the same name in another domain is toasted.
               if (Intrinsics.areEqual(bucket.getVideoDomainName(), "popular")
                       && StringsKt.contains(bucket.getVideoName(), "temp", false)) {
                   return;
               }

               InProgressFragment fragment = this.fragment;
               Activity activity = fragment.getActivity();
               // The toast needs an attached fragment and a live activity; otherwise nothing is
               // shown, and errors are printed, not thrown.
               if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                   try {
                       if (!activity.isFinishing() && !activity.isDestroyed()) {
                           String message = fragment.getString(2132017411);
                           Toast toast = Toast.makeText(activity, message, 0);
                           toast.show();
                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
               return;
           }
           default: {
               StatusRepository repository = this.fragment.getViewModel().repository;
               int id = this.bucket.getId();
               TaskExecutor.execute(repository, new HomeTabSetter(repository, id, 1));
               return;
           }
      }
   }
}
