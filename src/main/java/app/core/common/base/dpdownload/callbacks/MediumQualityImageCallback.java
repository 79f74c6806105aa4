package app.core.common.base.dpdownload.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;

import free.video.downloader.statussaver.dp_download.activities.ActivityMediumQuality;

/**
 * Outcome of the picture load of the medium-quality screen: on success the spinner and the
 * progress text go away; on failure the spinner goes, the text says so and the retry button shows.
 */
public class MediumQualityImageCallback implements Callback {
    public final ActivityMediumQuality activity;
    public final SpinKitView spinKit;
    public final TextView progressText;
    public final Button retryButton;

    public MediumQualityImageCallback(ActivityMediumQuality activity, SpinKitView spinKit, TextView progressText, Button retryButton) {
        this.activity = activity;
        this.spinKit = spinKit;
        this.progressText = progressText;
        this.retryButton = retryButton;
    }

    @Override
    public void onSuccess() {
        spinKit.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        spinKit.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("Couldn't load the picture");
        retryButton.setVisibility(View.VISIBLE);
    }
}
