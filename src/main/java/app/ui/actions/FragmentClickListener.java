/*
 * Handles clicks for a history fragment, choosing the action by caseId. Case 0 clears the search.
 * Any other value runs AppUtils.showAndRun on the host activity with a HistoryListCallback built
 * with 1.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;

import app.ads.AppUtils;

public final class FragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final HistoryFragment host;

    public FragmentClickListener(HistoryFragment historyFragment, int i) {
        this.caseId = i;
        this.host = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.host.clearSearch();
                return;
            default:
                HistoryFragment historyFragment2 = this.host;
                Activity activity = historyFragment2.getActivity();
                // The click is dropped silently if the fragment is detached or not added, or if
                // its activity is missing, finishing or destroyed. Any exception from showAndRun
                // is only printed.
                if (activity != null && historyFragment2.isAdded() && !historyFragment2.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            AppUtils.showAndRun(activity, true, new HistoryListCallback(historyFragment2, 1));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }
}
