/*
 * Runs one of two deferred actions for a downloads fragment, chosen by kind. Kind 0 builds a
 * DownloadQueries with argument 29 and invokes it on the fragment's activity, but only while the
 * fragment is added and not detached and the activity is neither finishing nor destroyed. Any
 * other kind posts false to the view model's colorLiveData.
 */
package app.ui.actions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.db.query.DownloadQueries;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred work posted by {@link DownloadsFragment}; {@code kind} selects which action runs.
 */
public final class DelayedActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the activity action, and any other value for the
     * colorLiveData reset.
     */
    public final int kind;
    public final DownloadsFragment fragment;

    public DelayedActionRunnable(DownloadsFragment downloadsFragment, int kind) {
        this.kind = kind;
        this.fragment = downloadsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DownloadQueries uiHandler = new DownloadQueries(29);
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // Only runs while the fragment is attached to a live activity.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    // An exception from the invoke is printed and swallowed, so it never
                    // propagates out of run.
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            uiHandler.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                // postValue delivers the false value later on the main thread rather than setting
                // it immediately.
                this.fragment.getViewModel().colorLiveData.postValue(Boolean.FALSE);
                return;
        }
    }
}
