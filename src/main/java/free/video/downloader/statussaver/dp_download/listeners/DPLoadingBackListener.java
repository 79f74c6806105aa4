package free.video.downloader.statussaver.dp_download.listeners;

import android.view.View;

import free.video.downloader.statussaver.dp_download.activities.DPLoading_Activity;

/** Back arrow of the DP search screen: closes it. */
public class DPLoadingBackListener implements View.OnClickListener {
    public final DPLoading_Activity activity;

    public DPLoadingBackListener(DPLoading_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
