/*
 * Posts follow-up work for a MainFragment and a list of items, with the path chosen by the
 * constructor's int. Type 0 starts downloadInstaMedia on the items when storage permission is
 * held, and otherwise shows the permission dialog. Every other type hands the items to a
 * BatchDownloadCallback. Both paths first check that the fragment is added and not detached and
 * that its activity is neither finishing nor destroyed, so the Runnable can run later without
 * touching a dead screen. Exceptions from either path are printed and swallowed.
 */
package app.ui.actions;

import android.app.Activity;

import app.ads.AppUtils;
import app.callbacks.ActionLambda;

import free.video.downloader.statussaver.fragment.MainFragment;

import java.util.List;

public final class MainFragmentTask2 implements Runnable {
    /**
     * Branch selector for run(): 0 takes the permission-gated download path, and any other value
     * takes the batch callback path.
     */
    public final int type;
    public final MainFragment fragment;
    /**
     * Raw List with no element type; it is passed on unchanged to whichever path runs.
     */
    public final List items;

    public MainFragmentTask2(MainFragment mainFragment, List list, int i) {
        this.type = i;
        this.fragment = mainFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainFragment mainFragment = this.fragment;
                Activity activity = mainFragment.getActivity();
                if (activity != null && mainFragment.isAdded() && !mainFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing()) {
                            // A destroyed activity returns here before anything else runs, so
                            // clearLiveData is not touched either.
                            if (activity.isDestroyed()) {
                                return;
                            }
                            // With permission, the download starts at once with -1 and false.
                            // Without it, the dialog gets an ActionLambda with tag 4 that holds
                            // the same activity, fragment and items.
                            if (AppUtils.hasStoragePermission(activity)) {
                                mainFragment.downloadInstaMedia(-1, this.items, false);
                            } else {
                                AppUtils.showStoragePermissionDialog(activity, new ActionLambda(activity, mainFragment, this.items, 4));
                            }
                            // Runs in both permission cases, after the download call or after the
                            // dialog is shown.
                            mainFragment.getViewModel().clearLiveData.g(null);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                MainFragment mainFragment2 = this.fragment;
                List list = this.items;
                // The callback is built before the lifecycle checks but is invoked only when they
                // pass.
                BatchDownloadCallback batchDownloadCallback = new BatchDownloadCallback(list, mainFragment2);
                Activity activity2 = mainFragment2.getActivity();
                if (activity2 != null && mainFragment2.isAdded() && !mainFragment2.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            batchDownloadCallback.invoke(activity2);
                            return;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
        }
    }
}
