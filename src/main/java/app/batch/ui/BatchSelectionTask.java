/*
 * A suspending Kotlin lambda that rebuilds VideoSelectSheet's pendingItems from the videos whose
 * selectedVideo flag is set, writing each one as a new GeneralVideoInfo. It then stores
 * "downloadInsta" and the sheet's selectedIndex under "batchId" in AppPrefs. If any entries were
 * built, it passes them to HomeViewModel.postResult with confirmLiveData, and finally posts a
 * dismissal of the sheet onto its view.
 */
package app.batch.ui;

import android.view.View;

import app.ads.AppPrefs;
import app.dispatch2.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.util.ArrayList;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class BatchSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoSelectSheet owner;

    public BatchSelectionTask(VideoSelectSheet owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Creates a new task for each call and runs its body at once with Unit. The body has no
     * suspension points, so it always finishes before invoke returns.
     */
    public final Object invoke(Object coroutineScope, Object continuation) {
        BatchSelectionTask task = (BatchSelectionTask) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        ArrayList pendingItems = this.owner.pendingItems;
        // Clearing first means a second run replaces the previous batch instead of appending to
        // it. The loop below iterates over a toList copy, so changes to selectedVideos during the
        // loop don't affect it.
        pendingItems.clear();

        // Copy every checked video into the download queue
        for (Object element : CollectionsKt.toList(this.owner.selectedVideos)) {
            GeneralVideoInfo selectedVideo = (GeneralVideoInfo) element;
            if (selectedVideo.selectedVideo) {

                String videoName = selectedVideo.videoName;
                if (videoName == null) {
                    videoName = "";
                }

                String videoLink = selectedVideo.videoLink;
                if (videoLink == null) {
                    videoLink = "";
                }

                // Null names and links become empty strings. The fixed "720", false and the final
                // 2272 are passed as given, and the other fields come from the checked video.
                pendingItems.add(new GeneralVideoInfo(selectedVideo.videoSize, videoName, selectedVideo.thumb, videoLink, "720", false, null, null, selectedVideo.videoType, selectedVideo.browserUrl, selectedVideo.domainName, null, 2272));
            }
        }

        ((AppPrefs) this.owner.dismissHandler.getValue()).setBoolean("downloadInsta", true);
        ((AppPrefs) this.owner.dismissHandler.getValue()).setInt(this.owner.selectedIndex, "batchId");

        // When no video was checked, postResult is skipped, but the preference writes above have
        // already happened and the sheet is still dismissed below.
        if (!pendingItems.isEmpty()) {
            Object viewModelLazy = this.owner.viewModel$delegate;
            ((HomeViewModel) ((Lazy) viewModelLazy).getValue()).postResult(pendingItems, ((HomeViewModel) ((Lazy) viewModelLazy).getValue()).confirmLiveData);
        }

        View view = this.owner.getView();
        if (view != null) {

            // DelayedAction with code 1 takes its default branch and dismisses the sheet, running
            // later on the view's thread. If the sheet has no view, nothing is posted and the
            // sheet stays open.
            view.post(new DelayedAction(this.owner, 1));

        }

        return Unit.INSTANCE;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new BatchSelectionTask(this.owner, continuation);
    }
}
