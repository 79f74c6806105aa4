/*
 * Coroutine body that removes an item from the download service's home view model, using the
 * captured Integer as the key and 0 when it is null.
 */
package app.ui.actions;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class IntValueUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadService owner;
    public final java.lang.Integer value;

    public IntValueUpdate(DownloadService downloadService, java.lang.Integer num, Continuation continuation2) {
        super(2, continuation2);
        this.owner = downloadService;
        this.value = num;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new IntValueUpdate(this.owner, this.value, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each start builds a fresh instance bound to the given continuation and runs the body
        // with Unit as the initial result.
        return ((IntValueUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        java.lang.Integer num = this.value;
        // Nothing suspends, so the removal runs within the first resume; a null value falls back
        // to 0.
        this.owner.homeViewModel().removeItem(num != null ? num.intValue() : 0);
        return Unit.INSTANCE;
    }
}
