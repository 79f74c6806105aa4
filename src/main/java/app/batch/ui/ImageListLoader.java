package app.batch.ui;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.model.twitterGraph.ImageStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fills a post preview's image list: the size of every image address is asked from its server in
 * the background (HEAD request), then the images with their sizes are added to the sheet's
 * imageUrls on the main thread and handed to the image adapter.
 */
public final class ImageListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<String> imageList;
    public final PostPreviewSheet sheet;

    public ImageListLoader(List<String> imageList, PostPreviewSheet sheet, Continuation continuation) {
        super(2, continuation);
        this.imageList = imageList;
        this.sheet = sheet;
    }

    /** Content-Length the server reports for url, or 0 when it cannot be had. */
    public static long contentLength(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            long length = connection.getContentLengthLong();
            return Math.max(length, 0L);
        } catch (Exception e) {
            Log.e("ImageListLoader", "no size for " + url, e);
            return 0L;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageListLoader(this.imageList, this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageListLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final List<String> urls = new ArrayList<>(this.imageList);
        TaskExecutor.execute(this.sheet, context -> {
            final ArrayList<ImageStream> streams = new ArrayList<>();
            for (String url : urls) {
                streams.add(new ImageStream(url, contentLength(url)));
            }
            TaskExecutor.dispatch((app.tasks.DispatchContext) context, receiver -> {
                PostPreviewSheet target = (PostPreviewSheet) receiver;
                target.imageUrls.addAll(streams);
                // imageUrls is the list the sheet handed the adapter: it is filled in place, so the rows are drawn again.
                target.imageAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
