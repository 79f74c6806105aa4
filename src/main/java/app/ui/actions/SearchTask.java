/*
 * Runnable that starts loading a resolved link in a BrowserFragment unless its token equals the
 * static csrfToken already stored there. The new token is saved into csrfToken before loading
 * starts, so a second run with the same token does not reload. The three modes differ in how the
 * link arguments are built, in whether a loading timer starts, and in what happens when the token
 * repeats.
 */
package app.ui.actions;

import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTask implements Runnable {
    public final int mode;
    public final String query;
    public final BrowserFragment fragment;
    public final String folder;
    public final String suffix;

    public SearchTask(String query, BrowserFragment browserFragment, String folder, String suffix, int mode) {
        this.mode = mode;
        this.query = query;
        this.fragment = browserFragment;
        this.folder = folder;
        this.suffix = suffix;
    }

    /**
     * This constructor always selects mode 0.
     */
    public SearchTask(BrowserFragment browserFragment, String query, String folder, String suffix) {
        this.mode = 0;
        this.fragment = browserFragment;
        this.query = query;
        this.folder = folder;
        this.suffix = suffix;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BrowserFragment browserFragment = this.fragment;
                // Mode 0 does nothing unless isFbRequestAllowed passes. Once it passes,
                // lastFbVideoTime is recorded even when the token turns out to repeat.
                if (browserFragment.isFbRequestAllowed()) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    browserFragment.lastFbVideoTime = elapsedRealtime;
                    String token = this.query;
                    // equals is called on the static field, so csrfToken must be non-null. A null
                    // query counts as different here and then fails checkNotNull.
                    if (!BrowserFragment.csrfToken.equals(token)) {
                        Intrinsics.checkNotNull(token);
                        BrowserFragment.csrfToken = token;
                        browserFragment.setLoadingState(true);
                        browserFragment.openResolvedLink(this.folder, "https".concat(android.net.Uri.decode(String.valueOf(this.suffix))), token);
                    } else if (browserFragment.pendingItems.size() > 0) {
                        browserFragment.hideLoadingDelayed(10L);
                    }
                    return;
                }
                return;
            case 1:
                String token2 = this.query;
                BrowserFragment browserFragment2 = this.fragment;
                if (!BrowserFragment.csrfToken.equals(token2)) {
                    // Mode 1 stores String.valueOf(query), so a null query becomes "null". It
                    // passes the stored token as the second link argument and suffix as the third.
                    BrowserFragment.csrfToken = String.valueOf(token2);
                    browserFragment2.setLoadingState(true);
                    browserFragment2.openResolvedLink(this.folder, BrowserFragment.csrfToken, this.suffix);
                    return;
                } else if (browserFragment2.pendingItems.size() <= 0) {
                    return;
                } else {
                    browserFragment2.hideLoadingDelayed(10L);
                    return;
                }
            default:
                String token3 = this.query;
                BrowserFragment browserFragment3 = this.fragment;
                if (!BrowserFragment.csrfToken.equals(token3)) {
                    Intrinsics.checkNotNullParameter(token3, "str");
                    BrowserFragment.csrfToken = token3;
                    browserFragment3.setLoadingState(true);
                    // Only mode 2 also starts the loading timer before opening the link.
                    browserFragment3.startLoadingTimer();
                    browserFragment3.openResolvedLink(this.folder, this.suffix, token3);
                    return;
                } else if (browserFragment3.pendingItems.size() <= 0) {
                    browserFragment3.hideLoadingDelayed(10L);
                    return;
                } else {
                    return;
                }
        }
    }
}
