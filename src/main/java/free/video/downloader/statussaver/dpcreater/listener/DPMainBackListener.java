package free.video.downloader.statussaver.dpcreater.listener;

import android.view.View;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/** Back arrow of the DP editor: closes it. */
public class DPMainBackListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public DPMainBackListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
