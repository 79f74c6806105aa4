/*
 * Stops the browser fragment's loading timer if it is running, and schedules the loading indicator
 * to hide. create and invoke follow the SuspendLambda pattern: invoke builds a fresh instance
 * bound to the same fragment and runs invokeSuspend once. invokeSuspend completes without
 * suspending.
 */
package app.ui.actions;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CancelRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment owner;

    public CancelRefreshContinuation(BrowserFragment browserFragment, Continuation continuation2) {
        super(2, continuation2);
        this.owner = browserFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CancelRefreshContinuation(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelRefreshContinuation continuation = (CancelRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BrowserFragment browserFragment = this.owner;
        // Because the flag is checked and then cleared, running this again has no effect until
        // something marks the timer active again.
        if (browserFragment.loadingTimerActive) {
            browserFragment.loadingTimer.cancel();
            browserFragment.loadingTimerActive = false;
            // Hiding goes through the fragment's delayed helper with the argument 3, instead of
            // hiding immediately after the cancel.
            browserFragment.hideLoadingDelayed(3L);
        }
        return Unit.INSTANCE;
    }
}
