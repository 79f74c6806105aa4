package app.zenvolio.callbacks;

import android.view.View;
import android.widget.Toast;

import app.binding.MediaDetailBinding;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

/**
 * Steps of saving the DP editor's picture. Kind 0 (started off the UI thread by the save button) draws
 * and saves the picture on the UI thread (ActivityDpEditor.saveScreenshot, which hands the bitmap to
 * DispatchRunnable kind 16). Kind 1: the file could not be written; kind 2: the folder could not be made.
 * Both end the loading state and tell the user that nothing was saved.
 */
public final class ExecutorTask implements Runnable {
    public final ActivityDpEditor editor;
    public final int kind;

    public ExecutorTask(ActivityDpEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            editor.runOnUiThread(() -> ActivityDpEditor.saveScreenshot(editor));
            return;
        }
        MediaDetailBinding binding = editor.binding;
        if (binding != null) {
            binding.loadingAnimation.cancelAnimation();
            binding.loadingOverlay.setVisibility(View.GONE);
        }
        String message = kind == 1 ? "Could not save the picture" : "Could not create the folder for the picture";
        Toast.makeText(editor, message, Toast.LENGTH_SHORT).show();
    }
}
