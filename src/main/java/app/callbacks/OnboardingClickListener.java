/*
 * Handles the onboarding screen's button clicks, selected by an action code. Skip jumps to the
 * user-suggestion step, and next advances the pager or finishes on the last page. Any other code
 * ends onboarding: it clears a stored flag and, when allowed, shows a loaded interstitial before
 * moving on. Every branch first increments the shared click counter. The ad path passes an
 * AdProceedCallback into the ad's full-screen callback and calls it directly when no ad is shown.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AppOpenAdManager;
import app.ads.ActivityAdCallback;
import app.ads.AdHelper;
import app.ads.SharedState;
import app.ads.StoriesStore;
import app.binding.SearchBinding;
import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivityOnBoarding;
import free.video.downloader.statussaver.activity.ActivitySplash;

public final class OnboardingClickListener implements View.OnClickListener {
    // 0 = skip, 1 = next page, anything else = finish onboarding
    public final int action;
    public final ActivityOnBoarding activity;

    public OnboardingClickListener(ActivityOnBoarding activityOnBoarding, int action) {
        this.action = action;
        this.activity = activityOnBoarding;
    }

    @Override
    public final void onClick(View view) {
        ActivityOnBoarding activityOnBoarding = this.activity;
        switch (this.action) {
            case 0:
                {
                    SharedState.clickCount++;
                    activityOnBoarding.openUserSuggestion();
                    return;
                }
            case 1:
                {
                    SharedState.clickCount++;
                    SearchBinding binding = activityOnBoarding.binding;
                    if (binding != null) {
                        ViewPager2 pager = (ViewPager2) binding.viewPager;
                        // Page 4 counts as the last page, the same index the onboarding page
                        // listener uses, so clicking next there finishes instead of advancing.
                        if (pager != null && pager.getCurrentItem() == 4) {
                            activityOnBoarding.openUserSuggestion();
                            return;
                        }
                    }
                    // The binding is re-read after the last-page check. A null binding or pager
                    // leaves the click as a counted no-op.
                    SearchBinding binding1 = activityOnBoarding.binding;
                    if (binding1 != null) {
                        ViewPager2 pager = (ViewPager2) binding1.viewPager;
                        if (pager != null) {
                            // Advances by one page with smoothScroll false, so the page switches
                            // without animation.
                            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                        }
                    }
                    return;
                }
            default:
                {
                    SharedState.clickCount++;
                    // Writes false under the onboarding key before any ad is shown. Each link in
                    // the chain is null-checked, and apply writes to storage in the background.
                    SharedPreferences preferences = StoriesStore.prefs;
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editor1 = editor.putBoolean("isOnBoardingScreenInstaDownload",
                                    false);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    }
                    // Before the splash flow has completed, an available interstitial is shown
                    // regardless of the remote enableAds setting. Afterwards that setting must
                    // also be on.
                    if (!ActivitySplash.splashCompleted) {
                        AdProceedCallback callback = new AdProceedCallback(activityOnBoarding, 0);
                        InterstitialAd interstitialAd = AdHelper.interstitialAd;
                        // With no loaded interstitial the callback runs at once, so onboarding
                        // does not wait for an ad that is not there.
                        if (interstitialAd == null) {
                            callback.onDone();
                        } else {
                            // The ad is shown first and the full-screen callback attached right
                            // after, reading the shared ad field again. The app-open manager's
                            // isSplashAdShowing flag is set true in between.
                            interstitialAd.show(activityOnBoarding);
                            AppOpenAdManager appOpenAdManager = MyApp.appManager;
                            if (appOpenAdManager != null) {
                                appOpenAdManager.isSplashAdShowing = true;
                            }
                            InterstitialAd interstitialAd1 = AdHelper.interstitialAd;
                            if (interstitialAd1 != null) {
                                interstitialAd1.setFullScreenContentCallback(
                                        new ActivityAdCallback(callback, activityOnBoarding, 1));
                            }
                        }
                    } else {
                        boolean enableAds = ActivitySplash.remoteConfig.getEnableAds();
                        // Code 1 here rather than 0, though both codes lead to the same
                        // openUserSuggestion call.
                        AdProceedCallback callback = new AdProceedCallback(activityOnBoarding, 1);
                        if (enableAds) {
                            InterstitialAd interstitialAd = AdHelper.interstitialAd;
                            if (interstitialAd == null) {
                                callback.onDone();
                            } else {
                                interstitialAd.show(activityOnBoarding);
                                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                                if (appOpenAdManager != null) {
                                    appOpenAdManager.isSplashAdShowing = true;
                                }
                                InterstitialAd interstitialAd1 = AdHelper.interstitialAd;
                                if (interstitialAd1 != null) {
                                    interstitialAd1.setFullScreenContentCallback(
                                            new ActivityAdCallback(callback, activityOnBoarding, 1));
                                }
                            }
                        } else {
                            // Ads are disabled remotely, so onboarding proceeds immediately.
                            callback.onDone();
                        }
                    }
                    return;
                }
        }
    }
}
