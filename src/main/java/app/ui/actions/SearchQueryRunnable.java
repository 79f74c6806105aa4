/*
 * Runs one of two browser actions on a BrowserFragment, chosen by the constructor that built it:
 * the first stores mode 0, the second mode 1. Mode 0 opens a link when text differs from the
 * static BrowserFragment.csrfToken. Mode 1 starts a search coroutine on the IO dispatcher.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class SearchQueryRunnable implements Runnable {
    public final int mode;
    public final String text;
    public final String key;
    public final BrowserFragment host;

    public SearchQueryRunnable(String str, BrowserFragment browserFragment, String str2) {
        this.mode = 0;
        this.text = str;
        this.host = browserFragment;
        this.key = str2;
    }

    public SearchQueryRunnable(String str, String str2, BrowserFragment browserFragment) {
        this.mode = 1;
        this.text = str;
        this.key = str2;
        this.host = browserFragment;
    }

    @Override
    public final void run() {
        BrowserFragment browserFragment = this.host;
        String str = this.key;
        String str2 = this.text;
        switch (this.mode) {
            case 0:
                // csrfToken is static and shared by all fragments. Repeating the same text only
                // hides the loader after 10 ms when results exist, and does nothing when allItems
                // is empty.
                if (!BrowserFragment.csrfToken.equals(str2)) {
                    Intrinsics.checkNotNullParameter(str2, "str");
                    BrowserFragment.csrfToken = str2;
                    browserFragment.setLoading(true);
                    browserFragment.openResolvedLink(str, BrowserFragment.csrfToken, str2);
                } else if (browserFragment.allItems.size() > 0) {
                    browserFragment.hideLoadingDelayed(10L);
                }
                break;
            default:
                // The query is text followed by key: text "abc" and key "xyz" give "abcxyz".
                // allItems is cleared before the coroutine starts in the fragment's lifecycle
                // scope.
                String str3 = str2.concat(str);
                Intrinsics.checkNotNullParameter(str3, "<set-?>");
                browserFragment.setSearchActive(true);
                browserFragment.allItems.clear();
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(browserFragment);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(scope, Dispatchers.getIO(), new SearchResultsCoroutine(null, str3, browserFragment), 2);
                break;
        }
    }
}
