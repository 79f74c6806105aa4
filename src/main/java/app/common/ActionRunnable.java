package app.common;

import app.ads.ResultCallback;
import app.ui.actions.HomeFragment;

/**
 * What the home screen does once the interstitial step before it is over (ResultCallback): kind 18
 * opens the typed text in the browser, as the home screen's own shortcuts do (HomeFragment.startSearch).
 */
public final class ActionRunnable implements ResultCallback, Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final String url;

    public ActionRunnable(int kind, HomeFragment fragment, String url) {
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onDone() {
        run();
    }

    @Override
    public void run() {
        // The fragment may have left its activity while the ad was up.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.startSearch(url);
        }
    }
}
