/*
 * Gives HomeFragment one object that can act as a scroll listener, as a ResultCallback and as an
 * ActivityResultCallback, with `type` choosing the behaviour. As an activity-result callback, type
 * 1 opens a scan result's contents as a URL. Any other type reads a permission map, shows content
 * when both storage permissions are granted, and otherwise shows a permission dialog.
 * onScrollChange ignores `type` and updates the static HomeFragment.isFlagM flag. onDone starts
 * one of four activities according to `type`.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import free.video.downloader.statussaver.bio.activity.ActivityBio;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;

import java.util.Map;

import app.binding.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.ads.ResultCallback;
import scanner.ScanResult;
import app.ads.AppUtils;

public final class MultiActionListener implements
        View.OnScrollChangeListener, ResultCallback, androidx.activity.result.ActivityResultCallback {
    public final int type;
    public final HomeFragment host;

    public MultiActionListener(HomeFragment fragment0, int i) {
        this.type = i;
        this.host = fragment0;
    }

    @Override
    public void onActivityResult(Object object0) {
        switch(this.type) {
            case 1: {
                ScanResult scanResult = (ScanResult) object0;
                // A result whose contents are null is ignored, so the preference is not set and no
                // URL is opened.
                if(scanResult.contents != null) {
                    HomeFragment homeFragment0 = this.host;
                    // The preference is written before openUrl runs, so it is already set when the
                    // page starts loading.
                    homeFragment0.getPreferences().putBoolean("linkSearch", true);
                    String s = scanResult.contents;
                    Intrinsics.checkNotNullExpressionValue(s, "getContents(...)");
                    homeFragment0.openUrl(s);
                }
                return;
            }
            default: {
                Map map1 = (Map) object0;
                Intrinsics.checkNotNullParameter(map1, "results");
                HomeFragment homeFragment1 = this.host;
                // Both keys must map to Boolean.TRUE. A missing key gives null, which fails
                // areEqual, so a map of {READ: true} alone goes to the dialog branch.
                if(Intrinsics.areEqual(map1.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE) && Intrinsics.areEqual(map1.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    homeFragment1.showContent();
                }
                else {
                    Activity activity0 = homeFragment1.getActivity();
                    // The dialog is shown only while the fragment is added and not detached and
                    // the activity is neither finishing nor destroyed. Any exception from showing
                    // it is printed and swallowed.
                    if(activity0 != null && homeFragment1.isAdded() && !homeFragment1.isDetached()) {
                        try {
                            if(!activity0.isFinishing() && !activity0.isDestroyed()) {
                                BrowserFragmentAction homeActions3 = new BrowserFragmentAction(homeFragment1, 21);
                                AppUtils.showPermissionDialog(activity0, homeActions3);
                            }
                        }
                        catch(Exception exception0) {
                            exception0.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onScrollChange(View nestedScrollView0, int scrollX, int v, int oldScrollX, int oldScrollY) {
        SettingsBinding binding = this.host.binding;
        // `v` is the new scrollY, and the threshold is a third of the view's height using integer
        // division. For a height of 900, a scrollY of 250 sets the flag and 300 clears it. With no
        // binding the threshold is 0, so any non-negative scroll clears it.
        HomeFragment.isFlagM = v < (binding != null ? ((NestedScrollView) binding.tertiaryButton).getHeight() : 0) / 3;
    }

    @Override
    public void onDone() {
        switch(this.type) {
            case 3: {
                HomeFragment fragment = this.host;
                fragment.startActivity(new Intent(fragment.requireActivity(), ActivityHashTag.class));
                return;
            }
            case 4: {
                HomeFragment fragment = this.host;
                fragment.startActivity(new Intent(fragment.requireActivity(), ActivityCaptions.class));
                return;
            }
            case 5: {
                HomeFragment fragment = this.host;
                fragment.startActivity(new Intent(fragment.requireActivity(), ActivityDpTabs.class));
                return;
            }
            // Only 3, 4 and 5 have their own targets; every other type, including 0, 1 and 2,
            // opens ActivityBio.
            default: {
                HomeFragment fragment = this.host;
                fragment.startActivity(new Intent(fragment.requireActivity(), ActivityBio.class));
            }
        }
    }
}
