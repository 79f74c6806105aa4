/*
 * Receives one parent video's batch entries and posts one save task per entry to the parent view's
 * queue. Each task carries the entry's name, file and id plus the parent's path and id. For the
 * callback of the last item, the selection header is reset once the final entry is posted.
 */
package app.ui.actions;

import android.view.View;

import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class BatchDownloadCallback2 implements Function1 {
    public final VideoDetailsBucket parentBucket;
    public final View parentLayout;
    public final int lastIndex;
    public final ArrayList items;

    public final PrivateMediaFragment fragment;

    public BatchDownloadCallback2(VideoDetailsBucket videoDetailsBucket, View view, int position, ArrayList arrayList, PrivateMediaFragment recentMediaFragment) {
        this.parentBucket = videoDetailsBucket;
        this.parentLayout = view;
        this.lastIndex = position;
        this.items = arrayList;
        this.fragment = recentMediaFragment;

    }

    @Override
    public final Object invoke(Object obj) {
        List<BatchDetailsBucket> list = (List) obj;
        // A null list posts nothing and returns Unit.
        if (list != null) {
            int index = 0;
            for (BatchDetailsBucket batchDetailsBucket : list) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow, which raises an index overflow
                // error.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                File file = new File(batchDetailsBucket.getVideoPath());

                DeferredTaskRunnable post = new DeferredTaskRunnable(this.fragment, batchDetailsBucket.getVideoName(), file, parentBucket.getVideoPath(), parentBucket.getId(), batchDetailsBucket.getId());
                this.parentLayout.post(post);

                // Example: with 3 items, lastIndex 2 and 4 entries, the header resets right after
                // the 4th post; the reset runs directly here, before the posted tasks run.
                if (this.lastIndex == this.items.size() - 1) {
                    if (index == list.size() - 1) {
                        PrivateMediaFragment.resetSelectionHeader(this.fragment);

                    }
                }
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
