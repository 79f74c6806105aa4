/*
 * Runnable that defers one of three UrlInputLambda actions on a FacebookFragment;
 * MainClickListener schedules it through View.post with action 1 or 0, so it runs on a later pass
 * of the UI thread. run() maps the action code to a lambda code and invokes that lambda with the
 * activity. It does so only while the fragment is still added and not detached and the activity is
 * neither finishing nor destroyed.
 */
package app.ui.actions;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedFragmentTask implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 have their own cases, and every other value falls to
     * the default.
     */
    public final int action;
    public final FacebookFragment fragment;

    public DelayedFragmentTask(FacebookFragment facebookFragment, int i) {
        this.action = i;
        this.fragment = facebookFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action codes map to lambda codes in reverse: 0 builds UrlInputLambda code 2, 1 builds
        // code 1, and anything else builds code 0.
        switch (this.action) {
            case 0: {
                FacebookFragment fragment = this.fragment;
                UrlInputLambda urlInputLambda = new UrlInputLambda(fragment, 2);
                Activity activity = fragment.getActivity();
                // Runs the action only while the fragment is attached and its activity is alive.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            urlInputLambda.invoke(activity);
                        }
                    } catch (Exception e) {
                        // An Exception from the lambda is only printed, so it does not propagate
                        // out of the posted runnable onto the UI thread's looper.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                FacebookFragment fragment = this.fragment;
                UrlInputLambda urlInputLambda = new UrlInputLambda(fragment, 1);
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            urlInputLambda.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                FacebookFragment fragment = this.fragment;
                UrlInputLambda urlInputLambda = new UrlInputLambda(fragment, 0);
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            urlInputLambda.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
