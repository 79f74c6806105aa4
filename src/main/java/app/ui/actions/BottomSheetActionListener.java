/*
 * Handles clicks on the action button of a confirmation bottom sheet that BottomSheetClickListener
 * builds. Which constructor is used fixes the action. The constructor that takes the dialog second
 * sets mode 1 and launches DeleteBucketJob. The one that takes the dialog last sets mode 0 and
 * saves: either a single SaveVideoToGalleryCoroutine, or, for a batch bucket, a fetchDetails
 * LiveData whose BatchListObserver launches one save per item. The delete path always dismisses
 * the sheet; the save path only does so when the fragment's content layout is showing.
 */
package app.ui.actions;

import android.view.View;
import app.binding.PinSetupBinding;
import app.dispatch2.ObserverFunctionWrapper;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BottomSheetActionListener implements View.OnClickListener {
    /**
     * 0 is the save path and 1 is the DeleteBucketJob path; it is set only by which constructor
     * runs.
     */
    public final int mode;
    public final PinLockFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final VideoDetailsBucket bucket;
    public final File file;

    public BottomSheetActionListener(PinLockFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog dialog, VideoDetailsBucket bucket, File file) {
        this.mode = 1;
        this.fragment = fragment;
        this.dialog = dialog;
        this.bucket = bucket;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatDialog sheet = this.dialog;
        File file = this.file;
        VideoDetailsBucket bucket = this.bucket;
        PinLockFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                {
                    PinSetupBinding binding = fragment.binding;
                    // Proceeds only while the fragment's binding exists and its content layout is
                    // VISIBLE (0). Otherwise the click does nothing at all, not even dismissing
                    // the sheet.
                    if (binding != null && binding.contentLayout.getVisibility() == 0) {
                        // areEqual against TRUE treats a null batch flag like false, so such
                        // buckets take the single-file branch.
                        if (Intrinsics.areEqual(bucket.getBatch(), Boolean.TRUE)) {
                            Integer batchId = bucket.getBatchId();
                            // A batch bucket with no batch id launches nothing, but the sheet is
                            // still dismissed below.
                            if (batchId != null) {
                                androidx.lifecycle.LiveData liveData = fragment.getViewModel().fetchDetails(batchId);
                                androidx.lifecycle.LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                BatchListObserver observer = new BatchListObserver(fragment, bucket, 0);
                                // Delivery stops when the view lifecycle ends. Until then, every
                                // later LiveData update runs the observer again and launches the
                                // saves again.
                                liveData.observe(viewLifecycleOwner, new ObserverFunctionWrapper(10, observer));
                            }
                        } else {
                            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                            CoroutineBuilders.launch(scope, Dispatchers.getIO(), new SaveVideoToGalleryCoroutine(null, bucket, file, fragment), 2);
                        }
                        sheet.dismiss();
                    }
                    return;
                }
            default:
                {
                    // Has no visibility check and dismisses right after launching, so the sheet
                    // closes before the job finishes.
                    androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), new DeleteBucketJob(null, bucket, file, fragment), 2);
                    sheet.dismiss();
                    return;
                }
        }
    }

    /**
     * Save-path constructor (mode 0). Only the parameter order, with the dialog last, tells it
     * apart from the delete-path constructor.
     */
    public BottomSheetActionListener(PinLockFragment fragment, VideoDetailsBucket bucket, File file, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.mode = 0;
        this.fragment = fragment;
        this.bucket = bucket;
        this.file = file;
        this.dialog = dialog;
    }
}
