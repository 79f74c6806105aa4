package free.video.downloader.statussaver.dpcreater.listener;

import android.view.View;

import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/** Runs once the rewarded panel's slide-down has played: the panel is hidden. */
public final class RewardedLayoutRunnable implements Runnable {
    public static final RewardedLayoutRunnable INSTANCE = new RewardedLayoutRunnable();

    private RewardedLayoutRunnable() {
    }

    @Override
    public void run() {
        if (DPMainCreater_Activity.rewardedLayout != null) {
            DPMainCreater_Activity.rewardedLayout.setVisibility(View.GONE);
        }
    }
}
