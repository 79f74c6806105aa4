package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;

import app.coroutine.Continuation2;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import coroutines.CoroutineSingletons;
import com.bumptech.glide.c_2;
import functions.Function2;
import intrinsics.Intrinsics;
import core.Unit;
import coroutineimpl.SuspendLambda;

import java.io.File;

/**
 * Removes one video's file and, on success, its item. Batch entries also trigger a batch details
 * fetch first.
 */
public final class DeleteBucketJob extends SuspendLambda implements Function2 {
    public final VideoDetailsBucket $videoDetail;
    public final PinLockFragment this$0;
    public final File $pathToRemove;

    public DeleteBucketJob(Continuation2 $completion, VideoDetailsBucket videoDetailsBucket, File file, PinLockFragment $receiver) {
        super(2, $completion);
        this.$videoDetail = videoDetailsBucket;
        this.this$0 = $receiver;
        this.$pathToRemove = file;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 $completion) {
        return new DeleteBucketJob($completion, this.$videoDetail, this.$pathToRemove, this.this$0);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteBucketJob) create(coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.E(obj);
        // The bucket must be non-null, because getBatch is called on it directly.
        VideoDetailsBucket videoDetailsBucket = $videoDetail;
        if (Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE) && videoDetailsBucket.getBatchId() != null) {
            HomeViewModel viewModel = this.this$0.getViewModel();
            Integer batchId = videoDetailsBucket.getBatchId();
            // The fetch result is observed on the view lifecycle, and the fetch runs whatever the
            // delete outcome.
            viewModel.fetchDetails(batchId != null ? batchId.intValue() : 0).d(this.this$0.getViewLifecycleOwner(), new ObserverFunctionWrapper(10, new FragmentResultHandler(this.this$0, 3)));
        }
        // The item stays in the list when delete returns false, for example when the file is
        // missing or cannot be removed.
        if (this.$pathToRemove.delete()) {
            this.this$0.getViewModel().removeItem(videoDetailsBucket.getId());
        }
        return Unit.INSTANCE;
    }
}
