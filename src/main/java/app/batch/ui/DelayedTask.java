/*
 * Runs on the main thread as a Handler post from DownloadPlanner and reacts to the planning
 * result. Modes 0 and 1 show the same string resource as a short toast and then close the sheet.
 * Any other mode updates HomeViewModel live data after a batch has been queued. The mode is fixed
 * at construction, so each instance does one job.
 */
package app.batch.ui;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.services.AdvanceDownloaderService;
import app.dispatch2.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {
    public final BatchDownloadSheet fragment;

    public final int mode;

    public DelayedTask(BatchDownloadSheet batchDownloadSheet, int value) {
        mode = value;
        this.fragment = batchDownloadSheet;
    }
    @Override
    public final void run() {
        // Case order in the switch does not matter: DownloadPlanner posts mode 1 when an audio
        // file already exists, mode 0 when a video file does, and mode 2 after a batch is queued.
        switch (mode) {
            case 1: {
                BatchDownloadSheet fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // Mode 1 skips the toast when the activity is gone or the sheet is detached, and
                // prints any exception instead of rethrowing it.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            String string = fragment.getString(2132017421);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            Toast.makeText(activity, string, 0).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Dismiss runs even when the toast was skipped, so the sheet still closes.
                fragment.dismiss();
                return;
            }
            default: {
                BatchDownloadSheet fragment = this.fragment;
                HomeViewModel homeViewModel = ((HomeViewModel) fragment.viewModelLazy.getValue());
                // The default branch sets messageLiveData to true every time it runs, through the
                // view model taken from viewModelLazy.
                homeViewModel.repository.getClass();
                ((HomeViewModel) fragment.viewModelLazy.getValue()).messageLiveData.setValue(Boolean.TRUE);
                // The dialog flag is cleared only when AdvanceDownloaderService.activeCount is
                // zero; otherwise it is left as it was.
                if (AdvanceDownloaderService.activeCount == 0) {
                    ((HomeViewModel) fragment.viewModelLazy.getValue()).dialogLiveData.setValue(Boolean.FALSE);
                    return;
                }
                return;
            }
            // Mode 0 returns early when the sheet is no longer added, since requireActivity throws
            // IllegalStateException if the sheet is no longer attached.
            case 0: {
                BatchDownloadSheet fragment = this.fragment;
                if (!fragment.isAdded()) {
                    return;
                }
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String string = fragment.getString(2132017421);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(requireActivity, string, 0).show();
                fragment.dismiss();
            }
        }
    }
}
