/*
 * Stops the browser's loading timer when it is running and takes the fragment out of the loading
 * state. When the timer was active and the fragment is not paused, it also disables the loading
 * button, resets the scroll and, 1.2 seconds later, runs ActionRunnable kind 1 on the main thread.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;
import app.binding.BrowserBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CancelHandlerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment this$0;

    public CancelHandlerJob(BrowserFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new CancelHandlerJob(this.this$0, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CancelHandlerJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        // With no active timer only the loading state is cleared; resetting the flag keeps a
        // second run from cancelling again.
        if (this.this$0.loadingTimerActive) {
            this.this$0.loadingTimer.cancel();
            this.this$0.loadingTimerActive = false;
            if (!this.this$0.paused) {
                BrowserBinding browserBinding = this.this$0.binding;
                if (browserBinding != null) {
                    browserBinding.loadingButton.setEnabled(false);
                }
                this.this$0.resetScroll();
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this.this$0, 1), 1200L);
            }
        }
        // Runs on every path, whether or not a timer was cancelled.
        this.this$0.setLoadingState(false);
        return Unit.INSTANCE;
    }
}
