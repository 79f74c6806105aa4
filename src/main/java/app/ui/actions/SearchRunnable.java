/*
 * Runnable for a BrowserFragment that carries a query, where kind chooses the loader. Kinds 0 and
 * 1 launch on the fragment's lifecycle scope on the IO dispatcher. Kind 3 and the default use a
 * scope built from Dispatchers.IO instead. Kind 2 reschedules itself as kind 0 after 300 ms. Kinds
 * 0, 1 and 3 call setLoadingAsync(true) before their coroutine starts.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.BrowserBinding;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRunnable implements Runnable {
    public final int kind;

    public final BrowserFragment owner;

    public final String query;

    public SearchRunnable(BrowserFragment referrer, String query, int kind) {
        this.kind = kind;
        this.owner = referrer;
        this.query = query;
    }

    @Override
    public final void run() {
        String query = this.query;
        BrowserFragment fragment = this.owner;
        switch (this.kind) {
            case 0:
                fragment.setLoadingAsync(true);
                // Pending items from the previous fetch are cleared before the new coroutine
                // starts, so results from two searches do not mix.
                fragment.pendingItems.clear();
                androidx.lifecycle.LifecycleCoroutineScope fragmentScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(fragmentScope, Dispatchers.getIO(), new ImdbVideoFetchCoroutine(null, query, fragment), 2);
                return;
            case 1:
                long currentElapsedTime = SystemClock.elapsedRealtime();
                // Ignores calls that come too soon. With postDataIntervalMs at 2000, a second run
                // 1500 ms later does nothing. lastPostDataTime is set before the fetch starts.
                if (currentElapsedTime - fragment.lastPostDataTime >= fragment.postDataIntervalMs) {
                    fragment.lastPostDataTime = SystemClock.elapsedRealtime();
                    // Adding the wall-clock time gives each fetch its own name, which is passed to
                    // PinterestImageFetchCoroutine.
                    String str = "Pinterest Image-" + System.currentTimeMillis();
                    BrowserBinding viewBinding = fragment.binding;
                    // When binding or the text is null, String.valueOf gives the four-letter
                    // string "null", and that is what userAgent receives.
                    String valueOf = String.valueOf(viewBinding != null ? ((AppCompatEditText) viewBinding.addressBar.urlText).getText() : null);
                    fragment.userAgent = valueOf;
                    fragment.setLoadingAsync(true);
                    androidx.lifecycle.LifecycleCoroutineScope fragmentScope2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
                    CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                    CoroutineBuilders.launch(fragmentScope2, Dispatchers.getIO(), new PinterestImageFetchCoroutine(null, query, str, fragment), 2);
                    return;
                }
                return;
            case 2:
                // Runs kind 0 on the main looper 300 ms later, with the same fragment and query.
                new Handler(Looper.getMainLooper()).postDelayed(new SearchRunnable(fragment, query, 0), 300L);
                return;
            case 3:
                // A query equal to the current title is ignored, so repeating it does not fetch
                // again; title is updated before the launch.
                if (!Intrinsics.areEqual(fragment.title, query)) {
                    fragment.title = query;
                    fragment.setLoadingAsync(true);
                    CoroutineDispatcher cd = Dispatchers.getDefault();
                    CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new NineGagInfoCoroutine(null, query, fragment), 3);
                    return;
                }
                return;
            default:
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, new LinkedInVideoLoader(null, query, fragment), 3);
        }
    }
}
