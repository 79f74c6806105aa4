package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import app.coroutine.Continuation2;
import coroutines.CoroutineSingletons;
import com.bumptech.glide.c_2;
import functions.Function2;
import core.Unit;
import coroutineimpl.SuspendLambda;

/**
 * Removes a bucket's item by its id through the view model. Unlike DeleteBucketJob, it deletes no
 * file.
 */
public final class DeleteBucketByIdJob extends SuspendLambda implements Function2 {
    public final PinLockFragment this$0;
    public final VideoDetailsBucket $videoDetailsBucket;

    public DeleteBucketByIdJob(PinLockFragment $receiver, VideoDetailsBucket videoDetailsBucket, Continuation2 $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$videoDetailsBucket = videoDetailsBucket;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new DeleteBucketByIdJob(this.this$0, this.$videoDetailsBucket, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteBucketByIdJob) create(coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(it);
        // The bucket must be non-null, or getId throws.
        this.this$0.getViewModel().removeItem(this.$videoDetailsBucket.getId());
        return Unit.INSTANCE;
    }
}
