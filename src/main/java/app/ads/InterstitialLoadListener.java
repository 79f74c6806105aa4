/*
 * Receives the result of an interstitial load. A loaded ad is stored in the shared
 * AdHelper.interstitialAd for later display; a failure clears that field and lowers the app-open
 * manager's isSplashAdShowing flag.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import free.video.downloader.statussaver.MyApp;
import ads.AppOpenAdManager;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdHelper.interstitialAd = null;

        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = false;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        Intrinsics.checkNotNullParameter(loadedAd, "interstitialAd");
        // Replaces any ad the field already held.
        AdHelper.interstitialAd = loadedAd;
    }
}
