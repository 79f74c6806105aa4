/*
 * Coroutine body that records a saved video through the DownloadService's view model. It calls
 * saveVideo with the bucket id, the name, the path, 0L and false. Nothing in it suspends, so
 * invoke runs the whole save at once on whatever dispatcher launched it. create copies the four
 * captured values into a fresh instance for each run.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SaveDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadService service;
    public final VideoDetailsBucket bucket;
    public final String name;
    public final String path;

    /**
     * Unlike the other parameters, the continuation comes last here. create keeps that order.
     */
    public SaveDetailsCoroutine(DownloadService downloadService, VideoDetailsBucket videoDetailsBucket, String str, String str2, Continuation completion) {
        super(2, completion);
        this.service = downloadService;
        this.bucket = videoDetailsBucket;
        this.name = str;
        this.path = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveDetailsCoroutine(this.service, this.bucket, this.name, this.path, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance from the captured values and runs it straight away. It always
        // returns Unit.
        SaveDetailsCoroutine coroutine = (SaveDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is thrown here before anything
        // is saved.
        ResultKt.throwOnFailure(obj);
        DownloadService downloadService = this.service;
        // The view model comes from a Kotlin Lazy, so it is created on the first getValue. Any
        // exception from saveVideo propagates out of the coroutine.
        downloadService.getViewModelLazy().getValue().saveVideo(this.bucket.getId(), this.name, this.path, 0L, false);
        return Unit.INSTANCE;
    }
}
