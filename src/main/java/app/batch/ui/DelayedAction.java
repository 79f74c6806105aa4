/*
 * A Runnable that carries out one of two VideoSelectSheet actions, chosen by an int code: 0 tries
 * to download the selected videos, and any other value dismisses the sheet. Code 0 does nothing
 * when the fragment has no activity, is not added, is detached, or its activity is finishing or
 * destroyed, so a run posted after teardown is harmless. Without a connection it shows the
 * no-internet dialog instead of downloading.
 */
package app.batch.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads.AppUtils;
import app.dialogs.DialogUtils;
import app.dispatch2.CallbackDispatcher;

public final class DelayedAction implements Runnable {
    public final int field;
    public final VideoSelectSheet bottomBar;

    public DelayedAction(VideoSelectSheet bottomBar, int field) {
        this.field = field;
        this.bottomBar = bottomBar;
    }

    public final void run() {

        switch(this.field) {
            case 0:
                Activity activity = this.bottomBar.getActivity();
                if(activity != null) {
                    if(this.bottomBar.isAdded() && !this.bottomBar.isDetached()) {
                        try {
                            if(activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            // Download only when online and storage access is granted
                            if(AppUtils.isInternetConnected(activity)) {
                                if(AppUtils.isInternetConnected(activity)) {
                                    if(!AppUtils.hasStoragePermission(activity)) {
                                        // Without storage permission, this asks for it, handing
                                        // the activity and the sheet to CallbackDispatcher with
                                        // code 6, and returns without calling downloadSelected.
                                        DialogUtils.requestStoragePermission(activity, new CallbackDispatcher(6, activity, this.bottomBar));
                                        return;
                                    }

                                    this.bottomBar.downloadSelected();
                                } else {
                                    FragmentActivity hostActivity = this.bottomBar.requireActivity();
                                    DialogUtils.showNoInternetDialog(hostActivity);
                                }
                            } else {
                                FragmentActivity hostActivity = this.bottomBar.requireActivity();
                                DialogUtils.showNoInternetDialog(hostActivity);
                            }
                            return;
                        } catch (Exception exception) {
                            // An exception from the checks, the dialogs or downloadSelected is
                            // printed and swallowed, so the posted run never crashes the caller.
                            exception.printStackTrace();
                        }
                    }
                }
                return;
            default:
                this.bottomBar.dismiss();
                return;
        }
    }
}
