package app.core.common.base.dpdownload.callbacks;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;
import free.video.downloader.statussaver.dp_download.utils.DpFiles;

/**
 * Download button of the profile picture screen (enabled once the picture has loaded): saves the
 * picture into the DP Download folder under the user name.
 */
public class ImageShowButtonListener implements View.OnClickListener {
    public final DPImageShow_Activity activity;

    public ImageShowButtonListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.user != null) {
            DpFiles.savePicture(activity, activity.user.getProfile_pic_url(), activity.user.username);
        }
    }
}
