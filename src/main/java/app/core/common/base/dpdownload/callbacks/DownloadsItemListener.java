/*
 * Passes DownloadsAdapter taps on to ImagePagerView_Activity. The tap position and the activity's
 * downloadedPaths go into the intent, so the pager opens at that file and can page through the
 * rest.
 */
package app.core.common.base.dpdownload.callbacks;

import android.content.Intent;

import app.core.common.base.dpdownload.adapters.DownloadsAdapter;

import free.video.downloader.statussaver.dp_download.activities.DPDownload_Activity;
import free.video.downloader.statussaver.dp_download.activities.ImagePagerView_Activity;

/** A tapped saved DP opens the full-screen pager over the whole list, at that file. */
public class DownloadsItemListener implements DownloadsAdapter.OnItemClickListener {
    public final DPDownload_Activity activity;

    public DownloadsItemListener(DPDownload_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ImagePagerView_Activity.class);
        // pos only points at the tapped file while the adapter lists these same paths in this
        // order.
        intent.putStringArrayListExtra("arraylist", activity.downloadedPaths);
        intent.putExtra("pos", position);
        activity.startActivity(intent);
    }
}
