package app.common;

import android.app.Activity;
import android.content.Intent;

import app.ads.AppUtils;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;

/**
 * Kind 1 (CallbackDispatcher 24): posted 10 ms after the in-progress list was emptied because no
 * download was left to start. The download service then has nothing to run, so it is stopped when
 * it is still running and the activity is alive.
 */
public final class ActivityAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (AppUtils.isServiceRunning(activity, AdvanceDownloaderService.class)) {
            activity.stopService(new Intent(activity, AdvanceDownloaderService.class));
        }
    }
}
