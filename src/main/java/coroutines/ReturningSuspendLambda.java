/*
 * Restricted continuation whose single step rethrows a failed result or otherwise returns the
 * resumed value unchanged, so its completion receives that value as is.
 */
package coroutines;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.ResultKt;

public final class ReturningSuspendLambda extends RestrictedContinuationImpl {

    public ReturningSuspendLambda(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
