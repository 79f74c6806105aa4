/*
 * Deferred actions on an InProgressFragment, posted to handlers and views, with the kind field
 * choosing the branch. Kind 0 shows a prompt dialog and kind 1 runs an idle-service refresh check.
 * Kind 2 re-posts itself as kind 4, which runs the default branch. Kind 3 asks the download
 * service for its list, and the default runs InProgressCallbacks kind 1. Every branch that uses
 * the activity for a dialog or callback first checks that the fragment is attached and the
 * activity is neither finishing nor destroyed, and prints exceptions instead of throwing.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AppUtils;
import app.dispatch2.ActionInvoker;
import free.video.downloader.statussaver.fragment.InProgressFragment;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;
import app.dialogs.DialogUtils;

public final class InProgressRunnable implements Runnable {
    public final InProgressFragment fragment;
    public final int kind;

    public InProgressRunnable(InProgressFragment inProgressFragment, int i) {
        this.kind = i;
        this.fragment = inProgressFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                InProgressFragment inProgressFragment = this.fragment;
                Activity activity = inProgressFragment.getActivity();
                if (activity != null && inProgressFragment.isAdded() && !inProgressFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // The prompt's result is handled by ActionInvoker kind 6, which holds
                            // the fragment and activity.
                            DialogUtils.showPromptDialog(activity, new ActionInvoker(6, inProgressFragment, activity));
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                InProgressFragment inProgressFragment = this.fragment;
                // This is the check that InProgressCallbacks kind 3 schedules. It acts only when
                // activeCount is 0 while the service is still reported running, and then refreshes
                // and posts false to closeLiveData.
                if (inProgressFragment.adapter.buckets.size() >= 0 && AdvanceDownloaderService.activeCount == 0) {
                    Activity activity = inProgressFragment.getActivity();
                    if (activity != null && inProgressFragment.isAdded() && !inProgressFragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()
                                    && AppUtils.isServiceRunning(activity, AdvanceDownloaderService.class)) {
                                inProgressFragment.refreshLater();
                                inProgressFragment.getViewModel().closeLiveData.postValue(Boolean.FALSE);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 2: {
                InProgressFragment inProgressFragment = this.fragment;
                View view = inProgressFragment.getView();
                if (view != null) {
                    // Posting kind 4 lands in the default branch after work already queued on the
                    // view; nothing happens when the view is gone.
                    view.post(new InProgressRunnable(inProgressFragment, 4));
                }
                return;
            }
            case 3: {
                InProgressFragment inProgressFragment = this.fragment;
                Context activity = inProgressFragment.getActivity();
                if (activity != null) {
                    // Sends the same "FIND_MY_LIST" action that InProgressCallbacks kind 4 uses.
                    activity.startService(new Intent(inProgressFragment.getActivity(), AdvanceDownloaderService.class)
                            .setAction("FIND_MY_LIST"));
                }
                return;
            }
            default: {
                InProgressFragment inProgressFragment = this.fragment;
                // The callback itself checks again that the service is not running before
                // reloading.
                InProgressCallbacks callbacks = new InProgressCallbacks(inProgressFragment, 1);
                Activity activity = inProgressFragment.getActivity();
                if (activity != null && inProgressFragment.isAdded() && !inProgressFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            callbacks.invoke(activity);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
