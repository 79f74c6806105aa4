/*
 * Walks the captured bucket list and routes each entry one of two ways by its batch flag. A batch
 * entry starts an observation of the view model's detail query for its batch id, tied to the
 * fragment's view lifecycle and handled by CompletedActionHandler kind 14; any other entry goes to
 * moveToPrivate with a File built from its stored path. Nothing waits for the observed results, so
 * the body returns as soon as the loop ends.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.CompletedFragment;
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
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Moves a list of completed buckets to the private folder (CompletedFragment.deleteSelected). A
 * batch bucket loads its batch details, and any other bucket has its file moved.
 */
public final class CompletedBucketsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<VideoDetailsBucket> $buckets;
    public final CompletedFragment this$0;

    public CompletedBucketsJob(ArrayList<VideoDetailsBucket> $buckets, CompletedFragment $receiver, Continuation $completion) {
        super(2, $completion);
        this.$buckets = $buckets;
        this.this$0 = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new CompletedBucketsJob(this.$buckets, this.this$0, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CompletedBucketsJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        Iterator<VideoDetailsBucket> iterator = this.$buckets.iterator();
        // Each bucket of the list in turn
        while (iterator.hasNext()) {
            VideoDetailsBucket bucket = iterator.next();
            // A null video path makes the File constructor throw a NullPointerException, which
            // ends the loop for the remaining entries, batch ones included.
            File file = new File(bucket.getVideoPath());
            CompletedFragment completedFragment = this.this$0;
            // A null batch flag does not equal TRUE, so such a bucket is moved as a single file.
            if (Intrinsics.areEqual(bucket.getBatch(), Boolean.TRUE)) {
                // A batch entry without a batch id is skipped entirely: it is neither observed nor
                // moved.
                if (bucket.getBatchId() != null) {
                    HomeViewModel viewModel = completedFragment.getViewModel();
                    Integer batchId = bucket.getBatchId();
                    Intrinsics.checkNotNull(batchId);
                    // getViewLifecycleOwner throws when the fragment has no view, so the job has
                    // to run while the view exists.
                    viewModel.fetchDetails(batchId.intValue()).observe(completedFragment.getViewLifecycleOwner(), new ObserverFunctionWrapper(3, new CompletedActionHandler(completedFragment, 14)));
                }
            } else {
                completedFragment.moveToPrivate(bucket, file);
            }
        }
        return Unit.INSTANCE;
    }
}
