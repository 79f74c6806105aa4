/*
 * Relays full-screen ad events to the app open manager or to the splash screen, chosen by type.
 * For the manager, showing sets isAdShowing, while dismissal or failure drops the used ad, clears
 * the flag and loads another. For the splash screen, showing clears its interstitialAd and sets
 * the manager's isSplashAdShowing. Dismissal or failure clears that flag and calls resolveStartup
 * so launch continues.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;

/**
 * Full-screen ad callback: type 0 targets the {@link AppOpenAdManager}, any other type an {@link ActivitySplash}.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Value 0 selects the AppOpenAdManager branches and any other value casts target to
     * ActivitySplash, so the two must match or a ClassCastException follows.
     */
    public final int type;
    public final Object target;

    public FullScreenCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.target;
                // Clearing the ad first matters because loadAd returns early while appOpenAd is
                // set, so without it no new ad would load.
                appOpenAdManager.appOpenAd = null;
                appOpenAdManager.isAdShowing = false;
                appOpenAdManager.loadAd();
                break;
            default:
                ActivitySplash activitySplash = (ActivitySplash) this.target;
                activitySplash.interstitialAd = null;
                // The manager comes from MyApp's static field and may be null, in which case only
                // the splash screen's state changes.
                AppOpenAdManager appOpenAdManager2 = MyApp.appManager;
                if (appOpenAdManager2 != null) {
                    appOpenAdManager2.isSplashAdShowing = false;
                }
                activitySplash.resolveStartup();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Both paths react to a failed show as a dismissal would: the splash path resumes startup.
        // Type 0 drops its ad, clears isAdShowing and reloads.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                AppOpenAdManager failedManager = (AppOpenAdManager) this.target;
                failedManager.appOpenAd = null;
                failedManager.isAdShowing = false;
                failedManager.loadAd();
                break;
            default:
                Intrinsics.checkNotNullParameter(adError, "adError");
                ActivitySplash activitySplash = (ActivitySplash) this.target;
                activitySplash.interstitialAd = null;
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = false;
                }
                activitySplash.resolveStartup();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0:
                ((AppOpenAdManager) this.target).isAdShowing = true;
                break;
            default:
                ((ActivitySplash) this.target).interstitialAd = null;
                // Setting isSplashAdShowing makes AppOpenAdManager skip its foreground show while
                // the splash ad is on screen.
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = true;
                }
                break;
        }
    }
}
