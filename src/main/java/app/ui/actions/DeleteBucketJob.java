/*
 * Deletes a file for the pin-lock screen and drops the matching item from the view model when the
 * deletion succeeds. For a batch bucket with a batch id it first starts observing that batch's
 * details, tied to the view lifecycle, with FragmentResultHandler kind 3 as the handler. The
 * deletion runs right after the observation starts, without waiting for its results.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.coroutines.Continuation;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

public final class DeleteBucketJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket $videoDetail;
    public final PinLockFragment this$0;
    /**
     * The file to delete, supplied separately from the bucket rather than read from it.
     */
    public final File $pathToRemove;

    public DeleteBucketJob(Continuation $completion, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment $receiver) {
        super(2, $completion);
        this.$videoDetail = videoDetailsBucket;
        this.this$0 = $receiver;
        this.$pathToRemove = file;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new DeleteBucketJob($completion, this.$videoDetail, this.$pathToRemove, this.this$0);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteBucketJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoDetailsBucket videoDetailsBucket = $videoDetail;
        if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE) && videoDetailsBucket.getBatchId() != null) {
            HomeViewModel viewModel = this.this$0.getViewModel();
            Integer batchId = videoDetailsBucket.getBatchId();
            viewModel.fetchDetails(batchId != null ? batchId.intValue() : 0).observe(this.this$0.getViewLifecycleOwner(), new ObserverFunctionWrapper(10, new FragmentResultHandler(this.this$0, 3)));
        }
        // File.delete returns false when the file is missing or cannot be removed, and the item
        // then stays in the view model.
        if (this.$pathToRemove.delete()) {
            this.this$0.getViewModel().removeItem(videoDetailsBucket.getId());
        }
        return Unit.INSTANCE;
    }
}
