/*
 * Coroutine body that tells the completed screen's view model to update one video's status,
 * passing the bucket's trimmed path, its id and true. create copies the fragment and the bucket
 * into a new instance, invoke runs that instance's invokeSuspend once with Unit, and the body
 * finishes without suspending.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.coroutines.Continuation;
import app.dispatch2.HomeViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BucketPathSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; the body still makes the status call with the fallback values instead of
     * failing.
     */
    public final VideoDetailsBucket $detailsBucket;
    public final CompletedFragment this$0;

    public BucketPathSaveJob(CompletedFragment $receiver, VideoDetailsBucket videoDetailsBucket, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$detailsBucket = videoDetailsBucket;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new BucketPathSaveJob(this.this$0, this.$detailsBucket, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BucketPathSaveJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure, so the view model is not touched
        // in that case.
        ResultKt.throwOnFailure(it);
        HomeViewModel viewModel = this.this$0.getViewModel();
        // A null bucket gives id 0 here.
        int id = this.$detailsBucket != null ? this.$detailsBucket.getId() : 0;
        String videoPath;
        String extension;
        // Text before the last dot, or the whole path when it has none
        if (this.$detailsBucket != null && (videoPath = this.$detailsBucket.getVideoPath()) != null) {
            // For example, "/v/clip.mp4" gives "/v/clip", the hidden file's path. A null bucket or
            // null path gives "".
            extension = StringsKt.substringBeforeLast(videoPath, ".", videoPath);
        } else {
            extension = "";
        }
        // The third argument is the constant true, whatever the bucket holds.
        viewModel.updateVideoStatus(extension, id, true);
        return Unit.INSTANCE;
    }
}
