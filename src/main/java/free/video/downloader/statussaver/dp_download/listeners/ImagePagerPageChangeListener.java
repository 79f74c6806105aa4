package free.video.downloader.statussaver.dp_download.listeners;

import androidx.viewpager.widget.ViewPager;

import free.video.downloader.statussaver.dp_download.activities.ImagePagerView_Activity;

import java.io.File;

/**
 * Keeps the pager's header in step with the page on screen: the file name and the
 * "position/count" text, written the same way onCreate writes it for the start page.
 */
public class ImagePagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePagerView_Activity activity;

    public ImagePagerPageChangeListener(ImagePagerView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.nameText.setText(new File(activity.imagePaths.get(position)).getName());
        activity.totalText.setText((position + 1) + "/" + activity.imagePaths.size());
    }
}
