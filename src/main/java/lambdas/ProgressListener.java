package lambdas;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.binding.MediaDetailBinding;
import app.dispatch2.HomeViewModel;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

import java.util.ArrayList;
import java.util.List;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listener object of the DP screens; kind picks what it does with its owner:
 * 2 (owner HomeViewModel, DpTabsSuspendLambda): the DP categories load (ConfigService.loadItems)
 *   completed: the categories go to doneLiveData (ActivityDpTabs builds its tabs) and to
 *   itemsLiveData (each tab's CategoryListFragment shows its frames); a failed load posts an empty
 *   list, so the screen shows its empty view instead of the loader;
 * 28 (owner ActivityDpEditor, the colour button, ClickTrackCallback 5): the colour picker's choice:
 *   onOk keeps the colour as the editor's accentColor (the picker's next start colour) and paints
 *   the photo area's background with it; onCancel leaves everything as it was.
 */
public final class ProgressListener implements OnCompleteListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Object owner;
    public final int kind;

    public ProgressListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        if (this.kind != 2) {
            return;
        }
        List categories = task.isSuccessful() && task.getResult() != null ? (List) task.getResult() : new ArrayList();
        HomeViewModel viewModel = (HomeViewModel) this.owner;
        viewModel.itemsLiveData.g(categories);
        viewModel.doneLiveData.g(categories);
    }

    /** Kind 28: the user chose color in the picker. */
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        if (this.kind != 28) {
            return;
        }
        ActivityDpEditor editor = (ActivityDpEditor) this.owner;
        editor.accentColor = color;
        MediaDetailBinding binding = editor.binding;
        if (binding != null) {
            binding.headerRow.setBackgroundColor(color);
        }
    }

    /** Kind 28: the picker was closed without a choice; the editor keeps its colour. */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
