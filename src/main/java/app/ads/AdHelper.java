/*
 * Gates an interstitial ad behind a shared click counter and stored preference flags, and starts
 * or skips native ad loads for one placement. showInterstitial reads flags and a threshold from
 * StoriesStore.prefs and compares the threshold with SharedState.clickCount. It then either shows
 * the single static interstitialAd or calls resultCallback.onDone() right away. When an ad is
 * shown, completion is handed to a FragmentAdCallback instead of onDone(). loadNativeAd compares
 * the caller's load count with the placement's frequency and either hides the container or builds
 * an AdLoader whose NativeAdListener records the outcome per placement.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.model.adsModel.AdConfigData;

import ads.AppOpenAdManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdHelper {
    /**
     * Shared by every caller; the skip branch of loadNativeAd destroys whatever ad this field
     * holds at that moment, and nothing in this class assigns it.
     */
    public static NativeAd nativeAd;

    /**
     * Single interstitial slot read by every branch of showInterstitial; when it is null the
     * branch falls back to onDone() so the caller's flow continues without an ad.
     */
    public static InterstitialAd interstitialAd;
    /**
     * With isLoad false the method goes straight to onDone(). Otherwise the threshold comes from
     * interstitialAdCountInstaDownload and defaults to 3 when the key or the preferences are
     * missing. With that default, clickCount 2 finishes at once, while clickCount 3 or more shows
     * the ad and resets the count to 0.
     */
    public static void showInterstitial(FragmentActivity activity, boolean isLoad, final ResultCallback resultCallback) {
        if (isLoad) {
            SharedPreferences sharedPreferences = StoriesStore.prefs;
            // Missing preferences count as first use, so the home-screen branch below is taken.
            boolean isFirstTime = sharedPreferences != null ? sharedPreferences.getBoolean("isFirstTimeInstaDownload", true) : true;
            if (!isFirstTime) {
                int clickCount = SharedState.clickCount;
                SharedPreferences sharedPreferences2 = StoriesStore.prefs;
                if (clickCount >= (sharedPreferences2 != null ? sharedPreferences2.getInt("interstitialAdCountInstaDownload", 3) : 3)) {
                    InterstitialAd interstitialAd2 = interstitialAd;
                    if (interstitialAd2 == null) {
                        resultCallback.onDone();
                        return;
                    }
                    if (activity != null) {
                        interstitialAd2.show(activity);
                        AppOpenAdManager appOpenAdManager = MyApp.appManager;
                        if (appOpenAdManager != null) {
                            // Raised on every path that actually shows the interstitial, before
                            // the content callback is attached.
                            appOpenAdManager.isSplashAdShowing = true;
                        }
                        // Resetting only after a show means the next click-counted show needs the
                        // full threshold of clicks again.
                        SharedState.clickCount = 0;
                        InterstitialAd interstitialAd3 = interstitialAd;
                        if (interstitialAd3 != null) {
                            // The trailing int is 2 on this path, 1 on the path where first use is
                            // over but the home-screen flag is off, and 0 on the first-use
                            // home-screen path.
                            interstitialAd3.setFullScreenContentCallback(new FragmentAdCallback(resultCallback, activity, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                resultCallback.onDone();
                return;
            } else {
                // On first use the home screen ad is shown without waiting for the click counter
                SharedPreferences prefs = StoriesStore.prefs;
                // Defaults to true, so with the key absent the ad is shown on every call made
                // while the first-use flag is still set.
                boolean isHomeScreenAd = prefs != null ? prefs.getBoolean("isHomeScreenAdInstaDownload", true) : true;
                if (isHomeScreenAd) {
                    InterstitialAd interstitialAd4 = interstitialAd;
                    if (interstitialAd4 == null) {
                        resultCallback.onDone();
                        return;
                    }
                    if (activity != null) {
                        interstitialAd4.show(activity);
                        AppOpenAdManager appOpenAdManager2 = MyApp.appManager;
                        if (appOpenAdManager2 != null) {
                            appOpenAdManager2.isSplashAdShowing = true;
                        }
                        InterstitialAd interstitialAd5 = interstitialAd;
                        if (interstitialAd5 != null) {
                            // Unlike the two click-counted paths, this first-use path leaves
                            // SharedState.clickCount as it is.
                            interstitialAd5.setFullScreenContentCallback(new FragmentAdCallback(resultCallback,activity,0));
                        }
                    }
                    return;
                } else {
                    // Home-screen ad switched off: this is the same threshold check as the
                    // repeat-use path, with the same default of 3.
                    int clickCount = SharedState.clickCount;
                    SharedPreferences prefs2 = StoriesStore.prefs;
                    if (clickCount < (prefs2 != null ? prefs2.getInt("interstitialAdCountInstaDownload", 3) : 3)) {
                        resultCallback.onDone();
                        return;
                    }
                    InterstitialAd interstitialAd6 = interstitialAd;
                    if (interstitialAd6 == null) {
                        resultCallback.onDone();
                        return;
                    }
                    if (activity != null) {
                        interstitialAd6.show(activity);
                        AppOpenAdManager appOpenAdManager3 = MyApp.appManager;
                        if (appOpenAdManager3 != null) {
                            appOpenAdManager3.isSplashAdShowing = true;
                        }
                        SharedState.clickCount = 0;
                        InterstitialAd interstitialAd7 = interstitialAd;
                        if (interstitialAd7 != null) {
                            interstitialAd7.setFullScreenContentCallback(new FragmentAdCallback(resultCallback,activity,1));
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
        // Reached only when isLoad is false.
        resultCallback.onDone();
    }

    /**
     * Skips the request once adLoadCount has reached the frequency or when ads are disabled. For
     * example, frequency 3 with adLoadCount 2 loads, while adLoadCount 3 hides the container. A
     * null activity makes the whole call do nothing and leaves the container as it was.
     */
    public static void loadNativeAd(Activity activity, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AdConfigData adInfo, int adLoadCount) {
        // A null adInfo fails here before any view is touched.
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");

        if (activity != null) {
            String idAds = adInfo.getIdAds();
            if (adInfo.getFrequency() <= adLoadCount || !adInfo.getEnableAds()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                NativeAd nativeAd2 = nativeAd;
                if (nativeAd2 != null) {
                    nativeAd2.destroy();
                    return;
                }
                return;
            }

            AdLoader build = new AdLoader.Builder(activity, idAds)
                    .forNativeAd(new AdRunnable(activity, adInfo, frameLayout, 0))
                    .withAdListener(new NativeAdListener(frameLayout, appCompatImageView, adInfo, adLoadCount))
                    .build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            // The load is asynchronous: the results arrive later through AdRunnable and
            // NativeAdListener, not before this method returns.
            build.loadAd(new AdRequest.Builder().build());
        }
    }
}
