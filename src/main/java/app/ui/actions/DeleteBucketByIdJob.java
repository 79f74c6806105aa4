/*
 * Removes one item from the pin-lock screen's view model, using the id of the captured bucket. The
 * body runs once without suspending; create and invoke only rebuild the job with the same fragment
 * and bucket and start it.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteBucketByIdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinLockFragment this$0;
    /**
     * Must be non-null, since its id is read with no check.
     */
    public final VideoDetailsBucket $videoDetailsBucket;

    public DeleteBucketByIdJob(PinLockFragment $receiver, VideoDetailsBucket videoDetailsBucket, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$videoDetailsBucket = videoDetailsBucket;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new DeleteBucketByIdJob(this.this$0, this.$videoDetailsBucket, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteBucketByIdJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so removeItem is not reached.
        ResultKt.throwOnFailure(it);
        this.this$0.getViewModel().removeItem(this.$videoDetailsBucket.getId());
        return Unit.INSTANCE;
    }
}
