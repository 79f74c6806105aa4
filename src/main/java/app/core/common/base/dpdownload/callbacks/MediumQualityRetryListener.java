/*
 * Restarts the picture load after MediumQualityImageCallback has shown the retry button. The views
 * go back to their loading state, then Picasso loads the user's picture address into the PhotoView
 * with a fresh callback over the same views.
 */
package app.core.common.base.dpdownload.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Picasso;

import free.video.downloader.statussaver.dp_download.activities.ActivityMediumQuality;

/** Retry button of the medium-quality screen: shows the spinner again and reloads the picture. */
public class MediumQualityRetryListener implements View.OnClickListener {
    public final ActivityMediumQuality activity;
    public final Button retryButton;
    public final TextView progressText;
    public final SpinKitView spinKit;
    public final PhotoView photoView;

    public MediumQualityRetryListener(ActivityMediumQuality activity, Button retryButton, TextView progressText, SpinKitView spinKit, PhotoView photoView) {
        this.activity = activity;
        this.retryButton = retryButton;
        this.progressText = progressText;
        this.spinKit = spinKit;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View view) {
        // Without a user there is no address to load, so the click does nothing and the retry
        // button stays shown.
        if (activity.user == null) {
            return;
        }
        retryButton.setVisibility(View.GONE);
        spinKit.setVisibility(View.VISIBLE);
        // This clears the error text left by the failed load, while keeping the view visible for
        // the new attempt.
        progressText.setText("");
        progressText.setVisibility(View.VISIBLE);
        Picasso.get().load(activity.user.getProfile_pic_url())
                .into(photoView, new MediumQualityImageCallback(activity, spinKit, progressText, retryButton));
    }
}
