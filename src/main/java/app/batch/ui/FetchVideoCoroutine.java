package app.batch.ui;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.util.HashMap;

import coroutines.CoroutineBuilders;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the first frame of a video that came without a thumbnail and shows it in the download sheet's preview (LoadBitmapIntoPreview).
 */
public final class FetchVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String videoLink;
    public final DownloadBottomSheet fragment;

    public FetchVideoCoroutine(String videoLink, DownloadBottomSheet fragment, Continuation continuation) {
        super(2, continuation);
        this.videoLink = videoLink;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchVideoCoroutine(this.videoLink, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchVideoCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A link that cannot be read (no network, not a video) leaves the thumbnail as it is.
        Bitmap frame = FetchVideoCoroutine.firstFrame(this.videoLink, "FetchVideoCoroutine");
        if (frame != null) {
            // The frame is shown on the main thread.
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getMain()), null, new LoadBitmapIntoPreview(this.fragment, frame, null), 3);
        }
        return Unit.INSTANCE;
    }

    /** The first frame of the video at videoLink, or null (logged under tag) when it cannot be read. */
    static Bitmap firstFrame(String videoLink, String tag) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoLink, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            Log.e(tag, "no frame for " + videoLink, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
