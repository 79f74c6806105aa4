/*
 * Countdown that limits how long the splash waits for an ad; its one-second tick does nothing.
 */
package app.callbacks;

import android.os.CountDownTimer;

import free.video.downloader.statussaver.activity.ActivitySplash;

public final class SplashTimeoutTimer extends CountDownTimer {
    public final ActivitySplash this$0;

    public SplashTimeoutTimer(ActivitySplash activitySplash, long j) {
        super(j, 1000L);
        this.this$0 = activitySplash;
    }

    @Override
    public void onFinish() {
        ActivitySplash activitySplash = this.this$0;
        // If no app-open ad has arrived, setting adLoading makes load callbacks drop any late ad,
        // and then startup resolves.
        if (activitySplash.appOpenAd == null) {
            activitySplash.adLoading = true;
            activitySplash.logNetworkEvent(null, "timerCloseIntentUSerAdNotShow");
            activitySplash.resolveStartup();
        }
    }

    @Override
    public void onTick(long j) {
    }
}
