/*
 * Marks a video by running a single view-model call as a coroutine body: the captured fragment's
 * view model gets renameVideo with the stored url and the flag true. create copies the fragment
 * and url into a fresh instance bound to the given continuation. invoke builds that instance and
 * runs its body at once. invokeSuspend makes the one call and returns Unit without suspending.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class MarkAsSavedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final InProgressFragment fragment;
   public final String url;

   public MarkAsSavedCoroutine(InProgressFragment fragment, String url, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.url = url;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new MarkAsSavedCoroutine(this.fragment, this.url, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      MarkAsSavedCoroutine coroutine = (MarkAsSavedCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A resumed result that carries a failure is rethrown here, so renameVideo is never reached
      // after a failed resume.
      ResultKt.throwOnFailure(result);
      this.fragment.getViewModel().renameVideo(this.url, true);
      return Unit.INSTANCE;
   }
}
