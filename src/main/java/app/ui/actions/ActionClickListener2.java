/*
 * Click handler tied to a BookmarksFragment, where kind chooses the action. Kind 0 adds one to
 * SharedState.clickCount and clears the fragment's search. Any other kind passes a
 * BookmarkListObserver of kind 1 to AppUtils.launch, and does so only while the fragment is
 * attached and its activity is still alive.
 */
package app.ui.actions;

import android.app.Activity;
import android.view.View;

import app.ads.SharedState;
import app.ads.AppUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;

    public final BookmarksFragment host;

    public ActionClickListener2(BookmarksFragment bookmarksFragment, int kind) {
        this.kind = kind;
        this.host = bookmarksFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SharedState.clickCount = SharedState.clickCount + 1;
                host.clearSearch();
                break;
            default:
                BookmarksFragment bookmarksFragment = host;
                Activity activity = bookmarksFragment.getActivity();
                // Returns without acting when the fragment has no activity, is not added, or is
                // detached, so launch never gets a host that has gone away.
                if (activity == null || !bookmarksFragment.isAdded() || bookmarksFragment.isDetached()) {
                    return;
                }
                // Anything thrown while checking the activity or launching is printed and
                // swallowed, so the click cannot crash the screen.
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        BookmarkListObserver action = new BookmarkListObserver(bookmarksFragment, 1);
                        AppUtils.launch(activity, false, action);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
