/*
 * Runs after a status file has been handled in the viewer activity. It starts a background
 * coroutine on the file, asks the media scanner to index the file, and leaves the viewer with a
 * back press once the activity's media list is empty. Mode 0 ties the coroutine to the activity's
 * lifecycle scope. Any other mode uses a newly created IO scope and also shows a toast.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import free.video.downloader.statussaver.activity.ShowWhatsappData;

import java.io.File;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ScanAndNotifyRunnable implements Runnable {

    public final int mode;
    public final ShowWhatsappData activity;
    public final File file;

    /**
     * The int becomes mode: 0 selects the lifecycle-bound branch, and every other value selects
     * the default branch.
     */
    public ScanAndNotifyRunnable(ShowWhatsappData showWhatsappData, File file, int i) {
        this.mode = i;
        this.activity = showWhatsappData;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                int defaultPosition = ShowWhatsappData.DEFAULT_POSITION;
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // launch only starts the coroutine, so the emptiness check below sees mediaPaths
                // as it is when launch returns, without waiting for the saver.
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), new ShowDataFileSaver(this.activity, this.file, null), 2);
                if (this.activity.mediaPaths.isEmpty()) {
                    this.activity.onBackPressed();
                }
                MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{this.file.toString()}, null, new ScanCompletionListener(0));
                return;
            }
            default: {
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // This scope is created here rather than taken from the activity, so the work is
                // not launched in the activity's lifecycle scope.
                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new ShowDataFileSaverAlt(this.activity, this.file, null), 3);
                Toast.makeText(this.activity, this.activity.getResources().getString(2132017302), 0).show();
                ScanCompletionListener scanCompletionListener = new ScanCompletionListener(2);
                // Here the scan runs before the back press, while mode 0 checks for an empty list
                // first and then scans.
                MediaScannerConnection.scanFile(this.activity, new String[]{this.file.toString()}, null, scanCompletionListener);
                if (this.activity.mediaPaths.isEmpty()) {
                    this.activity.onBackPressed();
                }
                return;
            }
        }
    }
}
