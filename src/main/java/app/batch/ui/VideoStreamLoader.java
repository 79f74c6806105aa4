/*
 * Fills in the missing sizes of a post's video streams. invokeSuspend copies the stream list and
 * hands a job to TaskExecutor together with the sheet. The job asks each stream's server for its
 * length through ImageListLoader.contentLength and stores it on the stream. It then dispatches
 * back to the sheet, whose video adapter rebinds its rows.
 */
package app.batch.ui;

import java.util.ArrayList;
import java.util.List;

import app.tasks.TaskExecutor;
import free.video.downloader.statussaver.model.twitterGraph.VideoStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Completes a post preview's video list: every stream without a known size gets the size its
 * server reports (HEAD request, in the background), then the video adapter redraws its rows on
 * the main thread.
 */
public final class VideoStreamLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<VideoStream> videoStreams;
    public final PostPreviewSheet sheet;

    public VideoStreamLoader(List<VideoStream> videoStreams, PostPreviewSheet sheet, Continuation continuation) {
        super(2, continuation);
        this.videoStreams = videoStreams;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoStreamLoader(this.videoStreams, this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoStreamLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the list is copied, so later changes to videoStreams do not disturb the loop; the
        // VideoStream elements are the same objects, so setLength changes them for every holder of
        // them.
        final List<VideoStream> streams = new ArrayList<>(this.videoStreams);
        TaskExecutor.execute(this.sheet, context -> {
            for (VideoStream stream : streams) {
                // Only streams with no positive size and a non-null URL are queried. For example,
                // a stream with length 0 and a URL gets a HEAD request, while one with length 2048
                // is left alone. contentLength returns 0 on failure, so a failed stream stays at 0
                // and is asked again on a later run.
                if (stream.getLength() <= 0L && stream.getUrl() != null) {
                    stream.setLength(ImageListLoader.contentLength(stream.getUrl()));
                }
            }
            // The redraw is dispatched after the loop ends, so every size is set before
            // notifyDataSetChanged runs, and it runs once rather than once per stream.
            TaskExecutor.dispatch((app.tasks.DispatchContext) context, receiver -> {
                ((PostPreviewSheet) receiver).videoAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
