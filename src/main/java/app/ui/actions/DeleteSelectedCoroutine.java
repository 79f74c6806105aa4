/*
 * Deletes each selected bucket's file and removes its view-model entry. It then triggers a re-sort
 * of the list and schedules a follow-up runnable on the main thread. For a batch bucket, it also
 * observes the batch details with a CompletedActionHandler. For a single video, it asks
 * MediaScannerConnection to rescan the deleted path. The buckets list drives the loop, while items
 * and itemsSize decide whether the showDelete preference is cleared and how long the follow-up
 * waits.
 */
package app.ui.actions;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import app.callbacks.ScanCompletionListener;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class DeleteSelectedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The entries acted on in the deletion loop.
     */
    public final ArrayList<VideoDetailsBucket> buckets;
    public final ArrayList<VideoDetailsBucket> items;
    /**
     * Compared with items.size() at the end; when they are equal, the showDelete preference is
     * turned off.
     */
    public final int itemsSize;
    public final CompletedFragment fragment;
    public final Activity activity;

    public DeleteSelectedCoroutine(ArrayList<VideoDetailsBucket> buckets, ArrayList<VideoDetailsBucket> items,
                                   int itemsSize, CompletedFragment fragment, Activity activity,
                                   Continuation continuation) {
        super(2, continuation);
        this.buckets = buckets;
        this.items = items;
        this.itemsSize = itemsSize;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DeleteSelectedCoroutine coroutine = new DeleteSelectedCoroutine(
                buckets, items, itemsSize, fragment, activity, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteSelectedCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        for (VideoDetailsBucket bucket : buckets) {
            // areEqual with true sends a bucket with a null batch flag down the single-video
            // branch.
            if (Intrinsics.areEqual(bucket.getBatch(), true)) {
                File file = new File(bucket.getVideoPath());
                // The boolean from delete() is ignored, so the entry is removed even when the file
                // could not be deleted.
                file.delete();
                fragment.getViewModel().removeItem(bucket.getId());
                if (bucket.getBatchId() != null) {
                    HomeViewModel vm = fragment.getViewModel();
                    Integer batchId = bucket.getBatchId();
                    int id = batchId != null ? batchId.intValue() : 0;
                    androidx.lifecycle.LiveData liveData = vm.fetchDetails(id);
                    androidx.lifecycle.LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                    CompletedActionHandler handler = new CompletedActionHandler(fragment, 11);
                    // The observer stays registered for the view's lifetime and one is added per
                    // batch bucket, so deleting three batch buckets adds three observers.
                    liveData.observe(lifecycleOwner, new ObserverFunctionWrapper(3, handler));
                }
            } else {
                File file = new File(bucket.getVideoPath());
                file.delete();
                // Asks the media scanner to rescan the now-deleted path; ScanCompletionListener is
                // called back when the scan finishes.
                MediaScannerConnection.scanFile(
                        activity,
                        new String[]{file.toString()},
                        null,
                        new ScanCompletionListener(3));
                // Removal happens after the scan request, but it does not wait for the scan to
                // finish.
                fragment.getViewModel().removeItem(bucket.getId());
            }
        }

        if (items.size() == itemsSize) {
            fragment.getPrefs().setBoolean("showDelete", false);
        }

        // postValue hands the value to the main thread, so observers of sortLiveData run there
        // even if this coroutine does not.
        fragment.getViewModel().sortLiveData.postValue(true);

        // Larger selections wait less: 9 or more items get 1000 ms, and 8 or fewer get 1500 ms.
        long delayMs = items.size() > 8 ? 1000L : 1500L;
        // A main-looper Handler runs the follow-up on the main thread after the delay, whichever
        // thread runs this coroutine.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new CompletedRunnable(fragment, 4), delayMs);

        return Unit.INSTANCE;
    }
}
