/*
 * Click handler tied to a HomeFragment, where kind chooses one of nine actions and every one of
 * them first adds one to SharedState.clickCount. Kind 0 takes focus off the binding's field and
 * runs BrowserFragmentAction 11 on a live activity. Kind 1 opens TabsBottomSheet, limited by the
 * fragment's lastActionTime and threshold. Kind 2 checks the notification permission through
 * Dexter. Kinds 3 to 6 show an interstitial controlled by one of four shortcut ad settings. Kind 7
 * shows PageFourSheet. Any other kind opens "MostVisited" through the view model and posts TRUE to
 * footerLiveData.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import free.video.downloader.statussaver.activity.ActivitySplash;

import app.binding.LayoutEntry;
import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ads.AdHelper;
import app.ads.SharedState;
import app.batch.ui.PageFourSheet;
import app.batch.ui.TabsBottomSheet;

public final class MenuClickListener2 implements View.OnClickListener {
    public final int kind;

    public final HomeFragment owner;

    public MenuClickListener2(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                SharedState.clickCount++;
                HomeFragment homeFragment = this.owner;

                SettingsBinding homeBinding = homeFragment.binding;
                if (homeBinding != null) {
                    ((AppCompatEditText) homeBinding.listView).clearFocus();
                }

                BrowserFragmentAction action = new BrowserFragmentAction(homeFragment, 11);
                Activity activity = homeFragment.getActivity();
                // The action runs only when the fragment is attached and its activity is neither
                // finishing nor destroyed; errors it throws are printed and swallowed.
                if (activity != null && homeFragment.isAdded() && !homeFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            action.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                SharedState.clickCount++;
                long now = SystemClock.elapsedRealtime();
                HomeFragment owner = this.owner;
                // Ignores taps that come too soon. With a threshold of 1000 ms, a tap 400 ms after
                // the last sheet opened does nothing. lastActionTime changes only when a sheet
                // actually opens, so ignored taps do not make the wait longer.
                if (now - owner.lastActionTime > owner.threshold) {
                    HomeFragment.isFlagK = true;
                    androidx.fragment.app.DialogFragment dialogFragment = new TabsBottomSheet();
                    FragmentActivity activity = owner.getActivity();
                    androidx.fragment.app.FragmentManager fragmentManager = null;
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    }
                    // Without an activity, fragmentManager stays null and this throws a
                    // NullPointerException instead of skipping the sheet; kind 7 behaves the same
                    // way.
                    Intrinsics.checkNotNull(fragmentManager);
                    dialogFragment.show(fragmentManager, "tabs_fragment");
                    owner.lastActionTime = SystemClock.elapsedRealtime();
                }
                break;
            }
            case 2: {
                SharedState.clickCount++;
                Fragment owner = this.owner;
                Context context = owner.getContext();
                if (context != null) {
                    // Dexter checks POST_NOTIFICATIONS and reports the result to
                    // PermissionActionListener 0; nothing happens when the fragment has no
                    // context.
                    Dexter.withContext(context).withPermission("android.permission.POST_NOTIFICATIONS")
                            .withListener(new PermissionActionListener(owner, 0)).check();
                }
                break;
            }
            case 3: {
                SharedState.clickCount++;
                HomeFragment owner = this.owner;
                // requireActivity throws if the fragment is detached. Kinds 3 to 6 pair with
                // listener kinds 4, 6, 3 and 5 in that order, so the numbers do not match one to
                // one.
                AdHelper.showInterstitial(owner.requireActivity(), ActivitySplash.firstShortcutAds.getEnableAds(), new MultiActionListener(owner, 4));
                break;
            }
            case 4: {
                SharedState.clickCount++;
                HomeFragment owner = this.owner;
                AdHelper.showInterstitial(owner.requireActivity(), ActivitySplash.secondShortcutAds.getEnableAds(), new MultiActionListener(owner, 6));
                break;
            }
            case 5: {
                SharedState.clickCount++;
                HomeFragment owner = this.owner;
                AdHelper.showInterstitial(owner.requireActivity(), ActivitySplash.thirdShortcutAds.getEnableAds(), new MultiActionListener(owner, 3));
                break;
            }
            case 6: {
                SharedState.clickCount++;
                HomeFragment owner = this.owner;
                AdHelper.showInterstitial(owner.requireActivity(), ActivitySplash.fourthShortcutAds.getEnableAds(), new MultiActionListener(owner, 5));
                break;
            }
            case 7: {
                SharedState.clickCount++;
                androidx.fragment.app.DialogFragment sheet = new PageFourSheet();
                FragmentActivity activity = this.owner.getActivity();
                androidx.fragment.app.FragmentManager fragmentManager;
                if (activity != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                Intrinsics.checkNotNull(fragmentManager);
                sheet.show(fragmentManager, "onBoardingDownload_fragment");
                break;
            }
            default: {
                SharedState.clickCount++;
                HomeFragment homeFragment6 = this.owner;
                // Opens the "MostVisited" page, then posts TRUE to footerLiveData; postValue
                // delivers it to observers later on the main thread.
                homeFragment6.getViewModel().openUrl("MostVisited");
                homeFragment6.getViewModel().footerLiveData.postValue(Boolean.TRUE);
            }
        }
    }
}
