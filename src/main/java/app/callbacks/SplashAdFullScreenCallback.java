/*
 * Reacts to the lifecycle of the splash screen's app-open ad. Every event is logged through the
 * activity. Both dismissal and a failure to show release the ad and clear the manager's showing
 * flag before resolveStartup continues startup. The two one-element arrays are mutable flags
 * shared with the creator, recording whether the ad was clicked and closed.
 */
package app.callbacks;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AppOpenAdManager;
import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;

public final class SplashAdFullScreenCallback extends FullScreenContentCallback {
    public final boolean[] $closed;
    public final ActivitySplash this$0;
    public final boolean[] $clicked;

    public SplashAdFullScreenCallback(boolean[] zArr, ActivitySplash activitySplash, boolean[] zArr2) {
        super();
        this.$closed = zArr;
        this.this$0 = activitySplash;
        this.$clicked = zArr2;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Recorded so that dismissal can report that the user returned after clicking.
        this.$clicked[0] = true;
        this.this$0.logNetworkEvent(null, "onAdClicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        boolean[] closed = this.$closed;
        closed[0] = true;
        ActivitySplash activitySplash = this.this$0;
        activitySplash.logNetworkEvent(null, "onAdDismissedFullScreenContent");
        // closed was just set, so this fires exactly when a click was seen earlier during the same
        // ad.
        if (this.$clicked[0] && closed[0]) {
            activitySplash.logNetworkEvent(null, "onAdClickedAndReturn");
        }
        activitySplash.appOpenAd = null;
        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = false;
        }
        // Only a normal dismissal marks the splash as completed; a failure to show leaves this
        // flag untouched.
        ActivitySplash.splashCompleted = true;
        activitySplash.resolveStartup();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Bundle bundle = new Bundle();
        // Carries the ad error message under the event name for logging.
        bundle.putString("onAdFailedToShowFullScreenContent", adError.getMessage());
        ActivitySplash activitySplash = this.this$0;
        activitySplash.logNetworkEvent(bundle, "onAdFailedToShowFullScreenContent");
        activitySplash.appOpenAd = null;
        AppOpenAdManager appOpenAdManager = MyApp.appManager;
        if (appOpenAdManager != null) {
            appOpenAdManager.isSplashAdShowing = false;
        }
        activitySplash.resolveStartup();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        this.this$0.logNetworkEvent(null, "onAdImpressionImpl");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        this.this$0.logNetworkEvent(null, "onAdShowedFullScreenContent");
    }
}
