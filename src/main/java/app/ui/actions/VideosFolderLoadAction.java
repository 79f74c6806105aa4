package app.ui.actions;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import free.video.downloader.statussaver.fragment.WhatsappVideosFragment;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The coroutine body that WhatsappVideosFragment.loadFromFolder launches on Android 11 and later: lists
 * the video documents (.mp4) in the granted status folder (the view model's pendingVideoUri, else the
 * stored folder string), keeps the list of their URIs in resultRef and in the fragment's statusItems (which
 * a tap opens) and posts it to retryLiveData, which the fragment observes on these versions, then runs the callback. A listing failure is logged and leaves
 * the list as it was.
 */
public final class VideosFolderLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    private static final String TAG = "VideosFolderLoad";

    public final WhatsappVideosFragment fragment;
    public final Ref.ObjectRef resultRef;
    public final String folderUri;
    public final Function0 callback;

    public VideosFolderLoadAction(WhatsappVideosFragment fragment, Ref.ObjectRef resultRef, String folderUri,
                                  Function0 callback, Continuation $completion) {
        super(2, $completion);
        this.fragment = fragment;
        this.resultRef = resultRef;
        this.folderUri = folderUri;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new VideosFolderLoadAction(this.fragment, this.resultRef, this.folderUri, this.callback, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VideosFolderLoadAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Uri treeUri = fragment.getViewModel().pendingVideoUri;
            if (treeUri == null && folderUri != null && !folderUri.isEmpty()) {
                treeUri = Uri.parse(folderUri);
            }
            Context context = fragment.getContext();
            if (treeUri == null || context == null) {
                return Unit.INSTANCE;
            }
            ArrayList<String> videos = new ArrayList<>();
            DocumentFile folder = DocumentFile.fromTreeUri(context, treeUri);
            if (folder != null) {
                for (DocumentFile file : folder.listFiles()) {
                    String name = file.getName();
                    if (file.isFile() && name != null && name.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                        videos.add(file.getUri().toString());
                    }
                }
            }
            resultRef.element = videos;
            fragment.statusItems.clear();
            fragment.statusItems.addAll(videos);
            fragment.getViewModel().retryLiveData.g(videos);
        } catch (Exception e) {
            Log.e(TAG, "listing the status folder failed", e);
            return Unit.INSTANCE;
        }
        try {
            callback.invoke();
        } catch (Exception e) {
            Log.e(TAG, "after-load callback failed", e);
        }
        return Unit.INSTANCE;
    }
}
