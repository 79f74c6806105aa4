/*
 * Coroutine body that marks one download item completed in the repository held by an
 * InProgressFragment's view model. invoke runs a fresh copy made by create; the work is a single
 * markCompleted call with the item's id and type.
 */
package app.ui.actions;

import status.StatusRepository;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.model.VideoDownloadItems;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class SaveDownloadIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final InProgressFragment fragment;
   public final VideoDownloadItems item;
   public final String type;

   public SaveDownloadIdContinuation(InProgressFragment fragment, VideoDownloadItems item, String type, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.item = item;
      this.type = type;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveDownloadIdContinuation(this.fragment, this.item, this.type, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SaveDownloadIdContinuation continuation = (SaveDownloadIdContinuation) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before the repository is touched.
      ResultKt.throwOnFailure(result);
      StatusRepository repository = this.fragment.getViewModel().repository;
      VideoDownloadItems item = this.item;
      // A null item is recorded under id 0 and a null type as an empty string, so the call is
      // still made rather than skipped.
      int id = item != null ? item.getId() : 0;

      String type = this.type;
      repository.markCompleted(id, type == null ? "" : type);
      return Unit.INSTANCE;
   }
}
