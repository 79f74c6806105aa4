package free.video.downloader.statussaver.dpcreater.listener;

import android.view.View;

import free.video.downloader.statussaver.dpcreater.activity.CreaterDPCreation_Activity;

/** Back arrow of the saved creations list: closes it. */
public class CreationBackListener implements View.OnClickListener {
    public final CreaterDPCreation_Activity activity;

    public CreationBackListener(CreaterDPCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
