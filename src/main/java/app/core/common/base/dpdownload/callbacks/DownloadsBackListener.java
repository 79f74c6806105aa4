/*
 * Any click ends the held DPDownload_Activity straight away; nothing is checked or saved first.
 */
package app.core.common.base.dpdownload.callbacks;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.DPDownload_Activity;

/** Back arrow of the saved DP list: closes it. */
public class DownloadsBackListener implements View.OnClickListener {
    public final DPDownload_Activity activity;

    public DownloadsBackListener(DPDownload_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
