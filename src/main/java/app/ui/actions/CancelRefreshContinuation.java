package app.ui.actions;

import app.concurrent.CoroutineScope;
import app.coroutine.Continuation2;
import app.core.Unit;
import app.coroutine.SuspendLambda;
import app.functions.Function2;
import coroutines.CoroutineSingletons;

/**
 * Coroutine body that stops the browser's loading timer, if it is still running, and schedules the
 * loading indicator to hide.
 */
public final class CancelRefreshContinuation extends SuspendLambda implements Function2 {
    public final BrowserFragment owner;

    public CancelRefreshContinuation(BrowserFragment browserFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = browserFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new CancelRefreshContinuation(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body at once. The result is always Unit.
        CancelRefreshContinuation continuation = (CancelRefreshContinuation) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        BrowserFragment browserFragment = this.owner;
        if (browserFragment.loadingTimerActive) {
            browserFragment.loadingTimer.cancel();
            // The flag is cleared along with the cancel, so a later run of this body does nothing.
            browserFragment.loadingTimerActive = false;
            browserFragment.hideLoadingDelayed(3L);
        }
        return Unit.INSTANCE;
    }
}
