package free.video.downloader.statussaver.dpcreater.listener;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dpcreater.activity.DPMainCreater_Activity;

/**
 * Tap on the rewarded panel of a pro frame: the frame is unlocked (its link stored as true in the
 * screen's preferences, the key onCreate and the save button check), the new badge goes and the
 * panel slides away. Ads do nothing visible in this build, so no rewarded ad plays first.
 */
public class RewardedClickListener implements View.OnClickListener {
    public final DPMainCreater_Activity activity;

    public RewardedClickListener(DPMainCreater_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String link = DPMainCreater_Activity.maskLink;
        if (link != null && DPMainCreater_Activity.preferences != null) {
            DPMainCreater_Activity.preferences.edit().putBoolean(link, true).apply();
        }
        if (DPMainCreater_Activity.newBadge != null) {
            DPMainCreater_Activity.newBadge.setVisibility(View.GONE);
        }
        View panel = DPMainCreater_Activity.rewardedLayout;
        panel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.down1));
        new Handler(Looper.getMainLooper()).postDelayed(RewardedLayoutRunnable.INSTANCE, 750);
        Toast.makeText(activity, "Frame unlocked", Toast.LENGTH_SHORT).show();
    }
}
