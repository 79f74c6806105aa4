package coroutines;

import app.coroutine.Continuation2;
import app.coroutine.CoroutineContext;

import app.coroutine.impl.ContinuationImpl;

public final class ContextSuspendLambda extends ContinuationImpl {

    public ContextSuspendLambda(Continuation2 completion, CoroutineContext context) {
        super(completion, context);
    }

    /**
     * Same pass-through as ReturningSuspendLambda, but constructed with an explicit coroutine
     * context.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.E(obj);
        return obj;
    }
}
