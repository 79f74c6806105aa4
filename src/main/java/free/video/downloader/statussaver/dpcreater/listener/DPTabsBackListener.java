package free.video.downloader.statussaver.dpcreater.listener;

import android.view.View;

import free.video.downloader.statussaver.dpcreater.activity.DPTabsActivity;

/** Back arrow of the DP category tabs: closes the screen. */
public class DPTabsBackListener implements View.OnClickListener {
    public final DPTabsActivity activity;

    public DPTabsBackListener(DPTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
