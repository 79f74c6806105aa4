/*
 * Kotlin suspend lambda that prints a file-listing failure to standard output. The captured
 * exception is carried into each fresh copy made by create, and invoke runs that copy's body at
 * once.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ListFilesErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Exception $error;

    public ListFilesErrorLogger(Exception exc, Continuation continuation) {
        super(2, continuation);
        this.$error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListFilesErrorLogger(this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument only travels into create. The copy's body runs synchronously, and
        // Unit is returned whatever the body produced.
        ListFilesErrorLogger logger = (ListFilesErrorLogger) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failed Result, so the message is printed only
        // on a normal resume.
        ResultKt.throwOnFailure(obj);
        System.out.println((Object) ("Failed to list files: " + this.$error.getMessage()));
        return Unit.INSTANCE;
    }
}
