package free.video.downloader.statussaver.dpcreater.listener;

import android.view.View;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/** Gallery button of the DP editor: opens the photo picker (photogalery, request code 2020). */
public class GalleryClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public GalleryClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photogalery(view);
    }
}
