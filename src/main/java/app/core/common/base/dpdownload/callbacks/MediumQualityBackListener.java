/*
 * Any click ends the held ActivityMediumQuality straight away, with no check of the picture load
 * or save first.
 */
package app.core.common.base.dpdownload.callbacks;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.ActivityMediumQuality;

/** Back arrow of the medium-quality picture screen: closes it. */
public class MediumQualityBackListener implements View.OnClickListener {
    public final ActivityMediumQuality activity;

    public MediumQualityBackListener(ActivityMediumQuality activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
