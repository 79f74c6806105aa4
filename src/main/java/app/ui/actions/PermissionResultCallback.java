/*
 * Reacts to a yes-or-no answer for one download. A true answer asks the fragment to cancel the
 * download, passing 500L as the last argument. A false answer launches a DisableSettingJob and
 * marks the task as started.
 */
package app.ui.actions;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.download.DownloadTask;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PermissionResultCallback implements Function1 {
   public final InProgressFragment fragment;
   public final DownloadTask holder;
   public final String url;
   public final VideoDownloadItems item;

   public PermissionResultCallback(InProgressFragment fragment, DownloadTask holder, VideoDownloadItems item, String url) {
      this.fragment = fragment;
      this.holder = holder;
      this.item = item;
      this.url = url;
   }

   @Override
   public final Object invoke(Object granted) {
      // The argument is unboxed as a Boolean, so any other type throws ClassCastException and null
      // throws NullPointerException.
      if ((Boolean) granted) {
         this.fragment.cancelDownload(this.holder, this.item, this.url, 500L);
      } else {
         LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
         // The job runs on the IO dispatcher in the fragment's lifecycle scope, so it is cancelled
         // when that lifecycle ends. markStarted below runs at once on the calling thread, without
         // waiting for the job.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DisableSettingJob(this.fragment, this.url, null));
         DownloadTask holder = this.holder;
         holder.markStarted(holder.id);
      }

      return Unit.INSTANCE;
   }
}
