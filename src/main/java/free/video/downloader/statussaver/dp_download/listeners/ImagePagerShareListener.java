package free.video.downloader.statussaver.dp_download.listeners;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.ImagePagerView_Activity;
import free.video.downloader.statussaver.dp_download.utils.DpFiles;

/** Share button of the saved-pictures pager: shares the file of the page on screen. */
public class ImagePagerShareListener implements View.OnClickListener {
    public final ImagePagerView_Activity activity;

    public ImagePagerShareListener(ImagePagerView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int index = activity.pager.getCurrentItem();
        if (activity.imagePaths != null && index >= 0 && index < activity.imagePaths.size()) {
            DpFiles.share(activity, activity.imagePaths.get(index));
        }
    }
}
