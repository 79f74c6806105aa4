package free.video.downloader.statussaver.dp_download.listeners;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.ImagePagerView_Activity;

/** Back arrow of the saved-pictures pager: closes it. */
public class ImagePagerBackListener implements View.OnClickListener {
    public final ImagePagerView_Activity activity;

    public ImagePagerBackListener(ImagePagerView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
