/*
 * Runs one of five fragment tasks, picked by the id given at construction. Id 0 consumes a
 * one-shot private folder flag and starts the downloader service if it is not running. Id 1 clears
 * the selection, id 2 opens a prompt dialog and id 3 shows a toast. Any other id hides the loading
 * overlay. The branches that need the activity act only while the fragment is attached and the
 * activity is alive, and they print any exception rather than throw it.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.AppUtils;
import app.binding.CompletedBinding;
import app.dialogs.DialogUtils;
import app.dispatch2.CallbackDispatcher;

import free.video.downloader.statussaver.fragment.CompletedFragment;
import free.video.downloader.statussaver.services.AdvanceDownloaderService;

public final class CompletedRunnable implements Runnable {
    /**
     * Picks the task that run performs. Ids outside 0 to 3 take the default branch.
     */
    public final int id;
    public final CompletedFragment fragment;

    public CompletedRunnable(CompletedFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    CompletedFragment fragment = this.fragment;
                    SharedPreferences prefs = fragment.getPrefs().prefs;
                    if (prefs != null && prefs.getBoolean("showPrivateFolder", false)) {
                        // The flag is cleared before the request is posted, so each time it is set
                        // it triggers one request.
                        fragment.getPrefs().setBoolean("showPrivateFolder", false);
                        fragment.getViewModel().privateFolderRequest.g(Boolean.TRUE);
                    }
                    Activity activity = fragment.getActivity();
                    if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()
                                    && !AppUtils.isServiceRunning(activity, AdvanceDownloaderService.class)) {
                                AppUtils.startDownloaderService(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 1:
                this.fragment.selectedBuckets.clear();
                return;
            case 2:
                {
                    Fragment fragment = this.fragment;
                    Activity activity = fragment.getActivity();
                    if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                // The dispatcher gets both the fragment and the activity that was
                                // checked above.
                                DialogUtils.showPromptDialog(activity, new CallbackDispatcher(19, fragment, activity));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            case 3:
                {
                    Fragment fragment = this.fragment;
                    // Shows a short toast whose text comes from a string resource.
                    Toast.makeText(fragment.getContext(), fragment.getString(2132017793), 0).show();
                    return;
                }
            default:
                {
                    CompletedFragment fragment = this.fragment;
                    // Each view is null-checked on its own, so a missing binding or view skips
                    // only that step.
                    CompletedBinding binding = fragment.binding;
                    if (binding != null) {
                        View loadingLayout = (ConstraintLayout) binding.loadingLayout;
                        if (loadingLayout != null) {
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                    CompletedBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        LottieAnimationView animationView = (LottieAnimationView) binding1.loadingAnimation;
                        if (animationView != null) {
                            animationView.cancelAnimation();
                        }
                    }
                    CompletedBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        View recyclerView = (RecyclerView) binding2.recyclerView;
                        if (recyclerView != null) {
                            // Sets back the 170 px bottom padding that CompletedActionHandler id 2
                            // adds while the selection layouts show.
                            recyclerView.setPadding(0, 0, 0, 0);
                        }
                    }
                    return;
                }
        }
    }
}
