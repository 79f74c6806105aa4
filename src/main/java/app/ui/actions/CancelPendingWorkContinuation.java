/*
 * Coroutine body that, run against a BrowserFragment, stops the fragment's loading timer if one is
 * running and schedules its loading indicator to hide. invoke builds a fresh copy through create
 * and runs it at once; all state it touches lives in the fragment's fields.
 */
package app.ui.actions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class CancelPendingWorkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BrowserFragment fragment;

   public CancelPendingWorkContinuation(BrowserFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CancelPendingWorkContinuation(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CancelPendingWorkContinuation continuation = (CancelPendingWorkContinuation) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BrowserFragment fragment = this.fragment;
      // The flag is cleared right after the cancel, so a second run finds it false and skips the
      // block; hideLoadingDelayed is called only on the run that found the timer active.
      if (fragment.loadingTimerActive) {
         fragment.loadingTimer.cancel();
         fragment.loadingTimerActive = false;
         fragment.hideLoadingDelayed(3L);
      }

      return Unit.INSTANCE;
   }
}
