/*
 * Coroutine body matching RemoveBucketCoroutine in fields, constructor order and behavior. It
 * passes the bucket's id to the PinLockFragment view model's removeItem and completes in one step
 * without suspending.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RemoveBucketWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket bucket;
    public final PinLockFragment fragment;

    public RemoveBucketWorker(PinLockFragment receiver, VideoDetailsBucket bucket, Continuation completion) {
        super(2, completion);
        this.fragment = receiver;
        this.bucket = bucket;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance carrying the same fragment and bucket; the value
        // argument is unused.
        return new RemoveBucketWorker(fragment, bucket, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveBucketWorker) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown, so no removal is requested in that case.
        ResultKt.throwOnFailure(result);
        this.fragment.getViewModel().removeItem(bucket.getId());
        return Unit.INSTANCE;
    }
}
