/*
 * Removes the item with the captured id from the completed screen's view model. create and invoke
 * rebuild the job with the same fragment and id and run its body once, which finishes without
 * suspending.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.CompletedFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteByIdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment this$0;
    /**
     * Passed straight to removeItem; nothing here checks that an item with this id exists.
     */
    public final int $id;

    public DeleteByIdJob(CompletedFragment $receiver, int i, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$id = i;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new DeleteByIdJob(this.this$0, this.$id, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteByIdJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the removal.
        ResultKt.throwOnFailure(it);
        this.this$0.getViewModel().removeItem(this.$id);
        return Unit.INSTANCE;
    }
}
