/*
 * Receives the result of loading the splash app-open ad and either shows it or lets startup
 * continue. It races with the splash timeout. If the timer already fired and set adLoading, a late
 * ad is dropped. Otherwise the timer is cancelled so it cannot resolve startup while the ad is on
 * screen.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AppOpenAdManager;
import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final ActivitySplash this$0;

    public SplashAppOpenLoadCallback(ActivitySplash activitySplash) {
        super();
        this.this$0 = activitySplash;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        ActivitySplash activitySplash = this.this$0;
        activitySplash.logNetworkEvent(null, "onAdLoaded");
        // The timeout already resolved startup, so the ad is discarded without being shown.
        if (activitySplash.adLoading) {
            activitySplash.appOpenAd = null;
            return;
        }
        CountDownTimer countDownTimer = activitySplash.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        activitySplash.appOpenAd = appOpenAd;
        appOpenAd.show(activitySplash);
        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = true;
        }
        // Each shown ad gets fresh clicked and closed flags, shared with the full-screen callback
        // that fills them in.
        boolean[] clicked = {false};
        boolean[] closed = {false};
        AppOpenAd appOpenAd3 = activitySplash.appOpenAd;
        if (appOpenAd3 != null) {
            appOpenAd3.setFullScreenContentCallback(new SplashAdFullScreenCallback(closed, activitySplash, clicked));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Bundle bundle = new Bundle();
        bundle.putString("onAdFailedToLoad", loadAdError.getMessage());
        ActivitySplash activitySplash = this.this$0;
        activitySplash.logNetworkEvent(bundle, "onAdFailedToLoad");
        // A load failure clears the ad and the showing flag and continues startup immediately
        // rather than waiting for the timer.
        activitySplash.appOpenAd = null;
        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = false;
        }
        activitySplash.resolveStartup();
    }
}
