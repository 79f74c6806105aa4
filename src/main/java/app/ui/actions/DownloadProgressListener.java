package app.ui.actions;

import android.view.View;

import app.binding.SettingsBinding;
import app.events.EventCallback;
import downloader.ProgressData;
import downloader.ProgressListener;

/**
 * Listener of a story download that FacebookFragment's sheet started (BottomSheetAction mode 2,
 * as the request's start and progress listener): the start shows the fragment's progress bar and
 * each progress step shows how far the file is. androidx.work.e_2 kind 26 reads the fragment
 * through it to reload the saved stories when the download is over.
 */
public final class DownloadProgressListener implements EventCallback, ProgressListener {
    public final FacebookFragment fragment;

    public DownloadProgressListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
        SettingsBinding binding = fragment.binding;
        if (binding != null) {
            binding.progressIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(ProgressData progress) {
        SettingsBinding binding = fragment.binding;
        if (binding == null || progress.totalBytes <= 0) {
            return;
        }
        int percent = (int) (progress.currentBytes * 100L / progress.totalBytes);
        ((com.google.android.material.progressindicator.LinearProgressIndicator) binding.progressIndicator)
                .setProgressCompat(percent, true);
    }
}
