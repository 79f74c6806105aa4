/*
 * Exposes methods to page JavaScript in BrowserFragment's WebView through @JavascriptInterface,
 * and hands a fetched video-list JSON to a background parse. onVideoListFetched throttles calls
 * through the shared FetchThrottle.lastFetchTime, marks the fragment as loading, empties
 * pendingItems and launches ParseVideoListTask on a new IO-dispatched scope. The remaining methods
 * report support flags as true or ignore their input.
 */
package app.ui.actions;

import android.webkit.JavascriptInterface;

import app.state.FetchThrottle;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class VideoListJsBridge {

    public final BrowserFragment host;

    public VideoListJsBridge(BrowserFragment fragment) {
        this.host = fragment;
    }

    @JavascriptInterface
    public final void onVideoListFetched(String json) {
        BrowserFragment fragment = this.host;
        long now = System.currentTimeMillis();
        // Ignore results arriving within a second of the last one
        if (now - FetchThrottle.lastFetchTime < 1000L) return;
        fragment.setLoadingAsync(true);
        // pendingItems is emptied before the parse launches, so results from an earlier fetch are
        // not mixed with the new one.
        fragment.pendingItems.clear();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineBuilders.launch(
                CoroutineBuilders.createScope(Dispatchers.getIO()),
                null,
                new ParseVideoListTask(null, json, fragment),
                3
        );
        FetchThrottle.lastFetchTime = now;
    }

    @JavascriptInterface
    public final void log(String message) {
    }

    @JavascriptInterface
    public final boolean doesSupportM3U8() {
        return true;
    }

    @JavascriptInterface
    public final boolean doesSupportAudioSplitM3U8() {
        return true;
    }

    @JavascriptInterface
    public final void onVideoListFailedToFetch(String errorCode, String message) {
    }
}
