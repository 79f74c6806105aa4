/*
 * Handles the skip, next and finish buttons of a PageFourSheet, choosing the behavior from the
 * action code fixed at construction. Code 0 closes the sheet. Code 1 moves the sheet's pager
 * forward one page, or closes the sheet from index 4. Any other code builds a MultiCallback bound
 * to the sheet and runs it either at once or after an interstitial ad, depending on the ads flag.
 */
package app.batch.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import free.video.downloader.statussaver.MyApp;
import free.video.downloader.statussaver.activity.ActivitySplash;

import app.binding.ActivityPreviewBinding;
import ads.AppOpenAdManager;
import app.ads.AdHelper;
import app.ads.ActivityAdCallback;
import app.callbacks.MultiCallback;

public final class InterstitialNavListener implements View.OnClickListener {
    /**
     * 0 is skip, 1 is next, and any other value is finish; PageFourSheet.onViewCreated passes 0, 1
     * and 2.
     */
    public final int buttonAction;
    public final PageFourSheet sheet;

    public InterstitialNavListener(PageFourSheet sheet, int i) {
        this.buttonAction = i;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (buttonAction) {
            case 0:
                sheet.dismiss();
                break;
            case 1: {
                PageFourSheet sheet = this.sheet;
                ActivityPreviewBinding activityPreviewBinding = sheet.binding;
                ViewPager2 pager;
                // The sheet closes only when the pager is at index 4. For example, at index 2 next
                // jumps to 3 without animation, and at 4 it dismisses. With no binding or pager,
                // control enters the first branch, which checks them again and then does nothing.
                if (activityPreviewBinding == null || (pager = (ViewPager2) activityPreviewBinding.viewPager) == null || pager.getCurrentItem() != 4) {
                    ActivityPreviewBinding activityPreviewBinding2 = sheet.binding;
                    ViewPager2 nextPager;
                    if (activityPreviewBinding2 != null && (nextPager = (ViewPager2) activityPreviewBinding2.viewPager) != null) {
                        nextPager.setCurrentItem(nextPager.getCurrentItem() + 1, false);
                    }
                } else {
                    sheet.dismiss();
                }
                break;
            }
            default:
                PageFourSheet sheet2 = this.sheet;
                FragmentActivity activity = sheet2.getActivity();
                // The flag is read again on every click, so a change to it takes effect on the
                // next press.
                boolean enableAds = ActivitySplash.Companion.getHomeOnBoardingContinue().getEnableAds();
                // MultiCallback code 7 holds the follow-up work for the sheet; both the ad and
                // no-ad paths end in onDone on it.
                MultiCallback callback = new MultiCallback(sheet2, 7);
                // With ads enabled, an interstitial is shown first and the callback runs after it.
                if (enableAds) {
                    InterstitialAd interstitialAd = AdHelper.interstitialAd;
                    // No interstitial is loaded, so the follow-up runs right away.
                    if (interstitialAd == null) {
                        callback.onDone();
                    } else if (activity != null) {
                        interstitialAd.show(activity);
                        // isSplashAdShowing on the shared app-open manager is raised while the
                        // interstitial covers the screen.
                        AppOpenAdManager appOpenAdManager = MyApp.appManager;
                        if (appOpenAdManager != null) {
                            appOpenAdManager.isSplashAdShowing = true;
                        }
                        // The static field is read again after show(), and ActivityAdCallback code
                        // 1 receives the MultiCallback and the activity as the ad's full-screen
                        // content callback.
                        InterstitialAd interstitialAd2 = AdHelper.interstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.setFullScreenContentCallback(new ActivityAdCallback(callback, activity, 1));
                        }
                    }
                } else {
                    callback.onDone();
                }
                break;
        }
    }
}
