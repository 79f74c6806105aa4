package app.ui.actions;

import app.coroutine.Continuation2;
import app.dispatch2.HomeViewModel;
import core.Unit;
import coroutines.CoroutineSingletons;
import coroutines.core.CoroutineScope;
import coroutines.internal.SuspendLambda;
import downloader.DownloadTask;
import downloader.info.DownloadInfo;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import functions.Function2;
import text.StringUtils;

/**
 * Coroutine body that strips the extension from the task's download file name and passes the
 * result to the view model's renameVideo.
 */
public final class ResolveTaskNameCoroutine extends SuspendLambda implements Function2 {
   public final InProgressFragment fragment;
   public final VideoDownloadItems items;

   public ResolveTaskNameCoroutine(InProgressFragment fragment, VideoDownloadItems items, Continuation2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.items = items;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      // Each start gets a new instance holding the same fragment and items; the value argument is
      // not used.
      return new ResolveTaskNameCoroutine(this.fragment, this.items, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      // Runs a fresh instance to completion with Unit; the body has no suspension point.
      return ((ResolveTaskNameCoroutine)this.create((CoroutineScope)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      com.bumptech.glide.c_2.E(result);
      HomeViewModel viewModel = this.fragment.getViewModel();
      DownloadTask task = this.items.getTask();
      // Stays empty when the task, its info or its file name is null, so renameVideo always gets a
      // non-null string.
      String name = "";
      if (task != null) {
         DownloadInfo info = task.info;
         if (info != null) {
            String fileName = info.fileName;
            if (fileName != null) {
               // File name without its extension
               name = StringUtils.substringBeforeLast(fileName, ".", "");
            }
         }
      }

      viewModel.renameVideo(name, false);
      return Unit.INSTANCE;
   }
}
