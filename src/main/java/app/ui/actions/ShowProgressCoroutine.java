package app.ui.actions;

import app.core.Unit;
import app.coroutine.Continuation;
import app.coroutine.base.SuspendLambda;
import app.functions.Function2;
import coroutines.CoroutineSingletons;

/**
 * Turns on the browser fragment's loading state from a coroutine.
 */
public final class ShowProgressCoroutine extends SuspendLambda implements Function2 {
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
        com.bumptech.glide.c_2.E($result);
        // Only ever passes true. This coroutine never clears the loading state, so hiding it must
        // be done by another call.
        this.this$0.setLoadingAsync(true);
        return Unit.INSTANCE;
    }

    public ShowProgressCoroutine(BrowserFragment fragment, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
    }
}
