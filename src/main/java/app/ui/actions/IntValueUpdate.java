package app.ui.actions;

import app.coroutine.Continuation2;
import common.Unit;
import coroutines.CoroutineSingletons;
import functions.Function2;
import jobs.CoroutineScope;
import lambdas.SuspendLambda;

/**
 * Coroutine body that removes one item from the service's view model.
 */
public final class IntValueUpdate extends SuspendLambda implements Function2 {
    public final DownloadService owner;
    public final java.lang.Integer value;

    public IntValueUpdate(DownloadService downloadService, java.lang.Integer num, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = downloadService;
        this.value = num;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new IntValueUpdate(this.owner, this.value, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation before running
        // it.
        return ((IntValueUpdate) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.E(obj);
        java.lang.Integer num = this.value;
        // A null value is treated as index 0 rather than skipped.
        this.owner.getViewModel().removeItem(num != null ? num.intValue() : 0);
        return Unit.INSTANCE;
    }
}
