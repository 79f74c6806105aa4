/*
 * Coroutine body that asks an in-progress fragment's view model to rename, passing the stored task
 * id and false as the flag. create copies the fragment and the task id into a fresh instance, and
 * invoke runs that instance's body at once with Unit. String.valueOf turns a null taskId into the
 * text "null" instead of passing null.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InProgressRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InProgressFragment fragment;
    public final String taskId;

    public InProgressRefreshCoroutine(InProgressFragment inProgressFragment, String taskId, Continuation continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.taskId = taskId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InProgressRefreshCoroutine(this.fragment, this.taskId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast, never used; the body never suspends, so invoke returns
        // Unit.
        InProgressRefreshCoroutine coroutine = (InProgressRefreshCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().renameVideo(String.valueOf(this.taskId), false);
        return Unit.INSTANCE;
    }
}
