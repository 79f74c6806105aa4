package coroutines;

import app.coroutine.Continuation2;

import app.coroutine.impl.RestrictedContinuationImpl;

public final class ReturningSuspendLambda extends RestrictedContinuationImpl {

    public ReturningSuspendLambda(Continuation2 completion) {
        super(completion);
    }

    /**
     * Passes the resume value through unchanged after handing it to c_2.E.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.E(obj);
        return obj;
    }
}
