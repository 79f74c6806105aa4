/*
 * Receives a list of batch entries and launches one SaveFileCoroutine for each entry on the
 * fragment's lifecycle scope, using the IO dispatcher. BottomSheetActionListener wraps it in an
 * ObserverFunctionWrapper and observes a LiveData from fetchDetails, so each delivery of a list
 * triggers this loop. Each launch pairs the item's own name, path and id with the parent bucket's
 * path, id and name. One parent bucket therefore fans out into one save job per batch item.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BatchListObserver implements Function1 {
    /**
     * Selects the branch in invoke. BottomSheetActionListener only ever passes 0, and every value
     * runs the same per-item save loop.
     */
    public final int mode;
    public final PinLockFragment fragment;
    /**
     * Parent bucket whose path, id and name are attached to every item's save job.
     */
    public final VideoDetailsBucket bucket;

    public BatchListObserver(PinLockFragment fragment, VideoDetailsBucket bucket, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.bucket = bucket;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        VideoDetailsBucket bucket = this.bucket;
        int mode = this.mode;
        List list = (List) o;
        switch (mode) {
            case 0:
                // A null list launches nothing and still returns Unit.
                if (list != null) {
                    for (BatchDetailsBucket item : (List<BatchDetailsBucket>) list) {
                        String videoName = item.getVideoName();
                        String videoPath = bucket.getVideoPath();
                        int id = bucket.getId();
                        String videoName1 = bucket.getVideoName();
                        File file = new File(item.getVideoPath());
                        int id1 = item.getId();
                        PinLockFragment fragment = this.fragment;
                        // Jobs belong to the fragment's lifecycle scope, so they are cancelled
                        // with it. Each item gets its own independent job, so a list of three
                        // items starts three concurrent saves.
                        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        CoroutineBuilders.launch(scope, Dispatchers.getIO(), new SaveFileCoroutine(fragment, file, videoName, id, videoName1, videoPath, id1, null), 2);
                    }
                }
                return unit;
            default:
                if (list != null) {
                    for (BatchDetailsBucket item : (List<BatchDetailsBucket>) list) {
                        String videoName = item.getVideoName();
                        String videoPath = bucket.getVideoPath();
                        int id = bucket.getId();
                        String videoName1 = bucket.getVideoName();
                        File file = new File(item.getVideoPath());
                        int id1 = item.getId();
                        PinLockFragment fragment = this.fragment;
                        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        CoroutineBuilders.launch(scope, Dispatchers.getIO(), new SaveFileCoroutine(fragment, file, videoName, id, videoName1, videoPath, id1, null), 2);
                    }
                }
                return unit;
        }
    }
}
