package app.ui.actions;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import app.binding.SettingsBinding;
import downloader.DownloadError;
import downloader.OnDownloadListener;

/**
 * End of a story download that FacebookFragment's sheet started (BottomSheetAction mode 2): the
 * progress bar is hidden and the user is told whether the file was saved. Nothing is shown once
 * the activity is finishing.
 */
public final class StoryDownloadListener implements OnDownloadListener {
    public final Activity activity;
    public final String fileName;
    public final FacebookFragment fragment;

    public StoryDownloadListener(Activity activity, String fileName, FacebookFragment fragment) {
        this.activity = activity;
        this.fileName = fileName;
        this.fragment = fragment;
    }

    @Override
    public void onDownloadComplete() {
        finish(fileName + " saved");
    }

    @Override
    public void onError(DownloadError error) {
        finish("Download failed: " + fileName);
    }

    private void finish(String message) {
        SettingsBinding binding = fragment.binding;
        if (binding != null) {
            binding.progressIndicator.setVisibility(View.GONE);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
