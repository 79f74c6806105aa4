package app.ui.dialogs;

import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.binding.PinSetupBinding;
import app.ui.actions.DeleteBucketJob;
import app.ui.actions.PinLockFragment;
import coroutines.CoroutineBuilders;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlinx.coroutines.Dispatchers;

/**
 * The action button of the private list's delete confirmation (app.callbacks.ActionLambda case 5).
 * Kind 2: each selected item's file is deleted and its row removed (DeleteBucketJob, on the IO
 * dispatcher in the fragment's scope); the selection mode then ends as on a back press, and the
 * sheet is dismissed.
 */
public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final PinSetupBinding binding;
    public final ArrayList<Object> items;
    public final PinLockFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public ConfirmDeleteClickListener(PinSetupBinding binding, ArrayList<Object> items, PinLockFragment fragment,
                                      com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.items = items;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The list is copied, so clearing the fragment's selection does not cut the loop short.
        for (Object item : new ArrayList<>(items)) {
            VideoDetailsBucket bucket = (VideoDetailsBucket) item;
            File file = new File(String.valueOf(bucket.getVideoPath()));
            CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(),
                    new DeleteBucketJob(null, bucket, file, fragment), 2);
        }
        fragment.selectedItems.clear();
        fragment.hasSelection = false;
        fragment.getAdapter().selectionMode = false;
        fragment.getAdapter().selectAll(false);
        fragment.getAdapter().notifyDataSetChanged();
        if (binding != null) {
            binding.toolbar.setTitle(fragment.getString(free.video.downloader.statussaver.R.string.settings));
            binding.pinIndicator.setVisibility(View.GONE);
            binding.helpIcon.setVisibility(View.GONE);
            binding.infoCard.setVisibility(View.VISIBLE);
        }
        dialog.dismiss();
    }
}
