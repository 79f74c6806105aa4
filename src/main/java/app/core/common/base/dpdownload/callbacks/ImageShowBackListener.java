/*
 * Any click ends the held DPImageShow_Activity straight away; the picture and its download are not
 * checked first.
 */
package app.core.common.base.dpdownload.callbacks;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.DPImageShow_Activity;

/** Back arrow of the profile picture screen: closes it. */
public class ImageShowBackListener implements View.OnClickListener {
    public final DPImageShow_Activity activity;

    public ImageShowBackListener(DPImageShow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
