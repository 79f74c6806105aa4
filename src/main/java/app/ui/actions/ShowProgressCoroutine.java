/*
 * Turns on BrowserFragment's loading state from a coroutine that never suspends. invoke builds a
 * fresh instance through create and runs its body to the end.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ShowProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowserFragment this$0;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowProgressCoroutine(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowProgressCoroutine coroutine = (ShowProgressCoroutine)this.create(scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $continuation = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // This body only ever passes true; nothing in it turns the loading state off.
        this.this$0.setLoadingAsync(true);
        return Unit.INSTANCE;
    }

    public ShowProgressCoroutine(BrowserFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
