package app.ui.actions;

public final class CancelPendingWorkContinuation extends V9.h_2 implements da.p {
   public final BrowserFragment fragment;

   public CancelPendingWorkContinuation(BrowserFragment fragment, T9.d_2 completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final T9.d_2 create(Object value, T9.d_2 completion) {
      return new CancelPendingWorkContinuation(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body at once on a fresh copy and always returns unit, whatever the body returns.
      CancelPendingWorkContinuation continuation = (CancelPendingWorkContinuation) this.create(scope, (T9.d_2) completion);
      O9.m_2 unit = O9.m_2.a;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.c_2.E(result);
      BrowserFragment fragment = this.fragment;
      // Clearing the flag makes a repeated call do nothing.
      if (fragment.loadingTimerActive) {
         fragment.loadingTimer.cancel();
         fragment.loadingTimerActive = false;
         fragment.hideLoadingDelayed(3L);
      }

      return O9.m_2.a;
   }
}
