/*
 * Runs one of two actions on a HomeFragment with a stored link. Id 0 passes the host's activity to
 * a CallbackDispatcher, but only while the fragment is attached and the activity is alive, and it
 * prints any exception. Every other id opens the link directly.
 */
package app.ui.actions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.dispatch2.CallbackDispatcher;

public final class FragmentActionRunnable implements Runnable {
    public final int id;
    public final HomeFragment host;
    public final String link;

    public FragmentActionRunnable(HomeFragment host, String link, int id) {
        this.id = id;
        this.host = host;
        this.link = link;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    Fragment fragment = this.host;
                    // The dispatcher is built before the checks but is invoked only when they
                    // pass.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(23, link, fragment);
                    Activity activity = fragment.getActivity();
                    if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                callbackDispatcher.invoke(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            // Id 1 and the default both call openLink with the same link.
            case 1:
                this.host.openLink(link);
                return;
            default:
                this.host.openLink(link);
                return;
        }
    }
}
