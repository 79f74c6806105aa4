/*
 * Handles full-screen ad lifecycle events for a fragment's host activity, using the same static
 * state as the activity version. Showing an ad clears AdHelper.interstitialAd and raises
 * isSplashAdShowing. Dismissal or failure calls the listener's onDone and lowers that flag. On
 * dismissal every mode also marks the splash completed and, when an activity is present, loads the
 * next interstitial through InterstitialLoadListener. Mode 0 adds more dismissal work: it writes
 * false to two flags in StoriesStore.prefs and resets SharedState.clickCount.
 */
package app.ads;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;
import ads.AppOpenAdManager;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentAdCallback extends FullScreenContentCallback {
    /**
     * Mode 0 adds the preference writes and the click-count reset on dismissal; 1 and every other
     * value share the plain path in all three callbacks.
     */
    public final int mode;
    public final ResultCallback listener;
    /**
     * May be null; dismissal then still runs but requests no next interstitial.
     */
    public final FragmentActivity fragmentActivity;

    public FragmentAdCallback(ResultCallback listener, FragmentActivity fragmentActivity, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.fragmentActivity = fragmentActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // onDone runs first, before the flags, the preferences and the click count change.
                this.listener.onDone();
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                }
                ActivitySplash.splashCompleted = true;

                // Both flag writes are skipped when StoriesStore.prefs is unset, and the rest of
                // this branch still runs.
                if (StoriesStore.prefs != null) {
                    SharedPreferences sharedPreferences = StoriesStore.prefs;
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit != null) {
                        // After one dismissed ad in mode 0, this flag reads false until it is
                        // written again.
                        SharedPreferences.Editor putBoolean = edit.putBoolean("isHomeScreenAdInstaDownload", false);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }

                if (StoriesStore.prefs != null) {
                    SharedPreferences sharedPreferences = StoriesStore.prefs;
                    SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit != null) {
                        // Each flag gets its own editor and apply, so the two writes are queued
                        // separately rather than as one edit.
                        SharedPreferences.Editor putBoolean = edit.putBoolean("isFirstTimeInstaDownload", false);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                    }
                }
                // Preload the next interstitial
                FragmentActivity activity = this.fragmentActivity;
                if (activity != null) {
                    // The request uses the splash interstitial id from the application config, the
                    // same id that every other branch uses.
                    InterstitialAd.load(activity, ActivitySplash.applicationConfig.getSplashInterstitialAdId(), new AdRequest.Builder().build(), new InterstitialLoadListener());
                }

                // The click count restarts from zero only after a dismissal in mode 0; a failed
                // show leaves it as it was.
                SharedState.clickCount = 0;
                return;
            }
            case 1: {
                super.onAdDismissedFullScreenContent();
                this.listener.onDone();
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                }
                ActivitySplash.splashCompleted = true;
                FragmentActivity activity = this.fragmentActivity;
                if (activity != null) {
                    // Same as mode 0's dismissal minus the preference writes and the click-count
                    // reset.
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
                FragmentActivity activity = this.fragmentActivity;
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
                // On failure no mode clears AdHelper.interstitialAd or requests a new ad, so the
                // field keeps whatever it held; only onDone runs and the splash flag is lowered.
                this.listener.onDone();
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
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
                // In this class the next ad is requested only on dismissal, so after a show the
                // field stays null at least until the ad is dismissed.
                AdHelper.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = true;
                    return;
                }
                return;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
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
