/*
 * Handles clicks on the two buttons of NativeAdDialogFragment, with $mode choosing the action.
 * Mode 0 deletes the app's cache directory, finishes the host activity and sets isSplashAdShowing
 * on the shared MyApp.appManager; any other mode only dismisses the dialog.
 */
package app.batch.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import free.video.downloader.statussaver.MyApp;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AppUtils;
import ads.AppOpenAdManager;

public final class CacheClearClickListener implements View.OnClickListener {
    /**
     * 0 selects the cache-clear-and-finish path; any other value dismisses. It is fixed at
     * construction.
     */
    public final int $mode;
    public final NativeAdDialogFragment owner;

    public CacheClearClickListener(NativeAdDialogFragment nativeAdDialogFragment, int mode) {
        this.$mode = mode;
        this.owner = nativeAdDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$mode) {
            case 0:
                NativeAdDialogFragment nativeAdDialogFragment = this.owner;
                Context context = nativeAdDialogFragment.requireContext();
                File cacheDir = context.getCacheDir();
                Intrinsics.checkNotNull(cacheDir);
                // The cache is deleted before finish() runs. The checkNotNull above throws a
                // NullPointerException instead of passing a null directory on.
                AppUtils.deleteRecursively(cacheDir);
                Activity activity = nativeAdDialogFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                AppOpenAdManager appOpenAdManager = MyApp.appManager;
                if (appOpenAdManager != null) {
                    appOpenAdManager.isSplashAdShowing = true;
                }
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
