package app.core.common.base.dpdownload.callbacks;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.ActivityMediumQuality;
import free.video.downloader.statussaver.dp_download.utils.DpFiles;

/** Download button of the medium-quality picture screen: saves the picture into the DP Download folder. */
public class MediumQualityButtonListener implements View.OnClickListener {
    public final ActivityMediumQuality activity;

    public MediumQualityButtonListener(ActivityMediumQuality activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.user != null) {
            DpFiles.savePicture(activity, activity.user.getProfile_pic_url(), activity.user.username);
        }
    }
}
