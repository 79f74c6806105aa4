package app.batch.ui;

import android.graphics.Bitmap;


import coroutines.CoroutineBuilders;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the first frame of an mp4 link whose thumbnail is no web address and shows it in the batch sheet's image (ThumbLoader).
 */
public final class Mp4ThumbnailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoLink;
    public final BatchDownloadSheet fragment;

    public Mp4ThumbnailTask(String videoLink, BatchDownloadSheet fragment, Continuation continuation) {
        super(2, continuation);
        this.videoLink = videoLink;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new Mp4ThumbnailTask(this.videoLink, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Mp4ThumbnailTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A link that cannot be read (no network, not a video) leaves the thumbnail as it is.
        Bitmap frame = FetchVideoCoroutine.firstFrame(this.videoLink, "Mp4ThumbnailTask");
        if (frame != null) {
            // The frame is shown on the main thread.
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new ThumbLoader(null, frame, this.fragment), 3);
        }
        return Unit.INSTANCE;
    }
}
