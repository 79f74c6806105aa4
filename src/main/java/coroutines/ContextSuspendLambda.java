/*
 * Continuation that carries an explicit coroutine context; its step rethrows a failed result or
 * otherwise returns the resumed value unchanged to its completion.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;

public final class ContextSuspendLambda extends ContinuationImpl {

    public ContextSuspendLambda(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
