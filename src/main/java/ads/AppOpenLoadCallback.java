/*
 * Receives the result of an app open ad load for AppOpenAdManager. A loaded ad is stored in the
 * manager's appOpenAd, ready for the next foreground show. A failed load is ignored and leaves the
 * field null, so a later loadAd call tries again.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd appOpenAd2 = (AppOpenAd) appOpenAd;
        Intrinsics.checkNotNullParameter(appOpenAd2, "appOpenAd");
        this.manager.appOpenAd = appOpenAd2;
    }
}
