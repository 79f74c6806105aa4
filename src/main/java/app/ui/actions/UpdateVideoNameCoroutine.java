/*
 * Saves a name and path for the completed fragment's current bucket through
 * HomeViewModel.saveVideo, as a single-step coroutine. The bucket id is read from currentBucket
 * when the coroutine runs, so it reflects whichever bucket is current at that moment, not at
 * launch.
 */
package app.ui.actions;

import app.dispatch2.HomeViewModel;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class UpdateVideoNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompletedFragment fragment;
    public final String name;
    public final String path;

    public UpdateVideoNameCoroutine(CompletedFragment fragment, String name, String path,
                                    Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.name = name;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the fragment, name and path into a fresh instance bound to the given
        // continuation.
        UpdateVideoNameCoroutine coroutine = new UpdateVideoNameCoroutine(
                this.fragment, this.name, this.path, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateVideoNameCoroutine) create((CoroutineScope) coroutineScope,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        HomeViewModel vm = this.fragment.getViewModel();
        VideoDetailsBucket bucket = this.fragment.currentBucket;
        // With no current bucket the id falls back to 0, and saveVideo is still called with that
        // id.
        int bucketId = bucket != null ? bucket.getId() : 0;
        // The last two arguments are always the constants 0L and false.
        vm.saveVideo(bucketId, this.name, this.path, 0L, false);

        return Unit.INSTANCE;
    }
}
