/*
 * Handles the load result of the splash interstitial the same way as the app-open path. A late ad
 * after the timeout is dropped. An in-time ad cancels the timeout, is stored, shown and given a
 * full-screen callback. A failed load continues startup straight away. Unlike the app-open path,
 * it logs no events.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AppOpenAdManager;
import ads.FullScreenCallback;
import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ActivitySplash this$0;

    public SplashInterstitialLoadCallback(ActivitySplash activitySplash) {
        super();
        this.this$0 = activitySplash;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        ActivitySplash activitySplash = this.this$0;
        // The timeout timer set this flag, so startup has already moved on and this ad is never
        // shown.
        if (activitySplash.adLoading) {
            activitySplash.interstitialAd = null;
            return;
        }
        CountDownTimer countDownTimer = activitySplash.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        activitySplash.interstitialAd = interstitialAd;
        interstitialAd.show(activitySplash);
        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = true;
        }
        // The full-screen callback is attached right after show, through the stored field.
        InterstitialAd interstitialAd2 = activitySplash.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.setFullScreenContentCallback(new FullScreenCallback(activitySplash, 1));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ActivitySplash activitySplash = this.this$0;
        // With nothing to show, the showing flag is cleared and startup resolves without waiting
        // for the timer.
        activitySplash.interstitialAd = null;
        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = false;
        }
        activitySplash.resolveStartup();
    }
}
