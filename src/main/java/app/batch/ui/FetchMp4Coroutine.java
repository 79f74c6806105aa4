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
 * Reads the first frame of an mp4 link whose thumbnail is a local path and shows it in the download sheet's thumbnail (LoadBitmapIntoThumbnail).
 */
public final class FetchMp4Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoLink;
    public final DownloadBottomSheet fragment;

    public FetchMp4Coroutine(String videoLink, DownloadBottomSheet fragment, Continuation continuation) {
        super(2, continuation);
        this.videoLink = videoLink;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchMp4Coroutine(this.videoLink, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchMp4Coroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A link that cannot be read (no network, not a video) leaves the thumbnail as it is.
        Bitmap frame = FetchVideoCoroutine.firstFrame(this.videoLink, "FetchMp4Coroutine");
        if (frame != null) {
            // The frame is shown on the main thread.
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new LoadBitmapIntoThumbnail(this.fragment, frame, null), 3);
        }
        return Unit.INSTANCE;
    }
}
