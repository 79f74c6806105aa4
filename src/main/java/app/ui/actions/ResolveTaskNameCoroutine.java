/*
 * Reads the file name of the download task behind a VideoDownloadItems entry and passes it,
 * without its extension, to the InProgressFragment's view model through renameVideo with false. If
 * the task, its info or the filename is null, an empty string is passed instead. create copies the
 * fragment and items into a fresh instance, and invoke runs that instance's body immediately with
 * Unit.
 */
package app.ui.actions;

import kotlin.coroutines.Continuation;
import app.dispatch2.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.download.DownloadTask;
import app.download.TransferInfo;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class ResolveTaskNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final InProgressFragment fragment;
   public final VideoDownloadItems items;

   public ResolveTaskNameCoroutine(InProgressFragment fragment, VideoDownloadItems items, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ResolveTaskNameCoroutine(this.fragment, this.items, continuation);
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((ResolveTaskNameCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before the view model is touched.
      ResultKt.throwOnFailure(result);
      HomeViewModel viewModel = this.fragment.getViewModel();
      DownloadTask task = this.items.getTask();
      String name = "";
      // Each link in the chain may be null, and any null leaves the name empty. For example,
      // "video.mp4" gives "video", while a name without a dot is kept whole.
      if (task != null) {
         TransferInfo info = task.info;
         if (info != null) {
            String fileName = info.getFilename();
            if (fileName != null) {
               // File name without its extension
               name = StringsKt.substringBeforeLast(fileName, ".", fileName);
            }
         }
      }

      // Called on every run, including with an empty name.
      viewModel.renameVideo(name, false);
      return Unit.INSTANCE;
   }
}
