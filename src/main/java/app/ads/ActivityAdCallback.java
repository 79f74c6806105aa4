/*
 * Reacts to a full-screen ad's lifecycle events for an activity. When the ad shows, it drops the
 * cached interstitial from AdHelper.interstitialAd and raises the app-open manager's
 * isSplashAdShowing flag. When the ad is dismissed or fails to show, it calls the listener's
 * onDone and lowers that flag. On dismissal it also marks the splash as completed and, given an
 * activity, loads the next interstitial, which InterstitialLoadListener stores back into
 * AdHelper.interstitialAd.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;
import ads.AppOpenAdManager;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdCallback extends FullScreenContentCallback {
    /**
     * Picks the switch branch in each callback; 0 and every other value differ only in whether a
     * failed show clears the cached interstitial.
     */
    public final int mode;
    public final ResultCallback listener;
    public final Activity activity;

    public ActivityAdCallback(ResultCallback listener, Activity activity, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // onDone runs before the flags change, so the listener still sees
                // isSplashAdShowing raised and splashCompleted unchanged.
                this.listener.onDone();
                AdHelper.interstitialAd = null;

                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                }

                ActivitySplash.splashCompleted = true;

                // Preload the next interstitial
                Activity activity = this.activity;
                // With no activity there is nothing to load with, so no next interstitial is
                // requested and AdHelper.interstitialAd stays null after this dismissal.
                if (activity != null) {
                    // The load is asynchronous: InterstitialLoadListener fills
                    // AdHelper.interstitialAd on success, or clears it and the splash flag on
                    // failure.
                    InterstitialAd.load(activity, ActivitySplash.applicationConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadListener());
                    return;
                }
                return;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                this.listener.onDone();
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                }

                ActivitySplash.splashCompleted = true;

                Activity activity = this.activity;
                if (activity != null) {
                    InterstitialAd.load(activity, ActivitySplash.applicationConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadListener());
                    return;
                }
                return;
            }
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                // Mode 0 leaves AdHelper.interstitialAd untouched after a failed show, while the
                // default branch clears it; neither branch requests a new ad on failure.
                this.listener.onDone();
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                this.listener.onDone();
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                    return;
                }
                return;
            }
        }

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                super.onAdShowedFullScreenContent();
                // The shown ad is dropped from the shared field right away, so nothing reading
                // AdHelper.interstitialAd can show the same object a second time.
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = true;
                    return;
                }
                return;
            }
            default: {
                super.onAdShowedFullScreenContent();
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = true;
                    return;
                }
                return;
            }
        }

    }
}
