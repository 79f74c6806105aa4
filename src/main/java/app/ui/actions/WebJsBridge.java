package app.ui.actions;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Provides methods that page JavaScript can call when this object is added to a WebView. WebView
 * calls such methods on its own background thread, not the main thread. Each method only checks
 * that its arguments are non-null and then returns, so every callback is accepted and dropped.
 */
public final class WebJsBridge {
    @JavascriptInterface
    public final void log(String log) {
        // A JavaScript null or undefined reaches Java as null, and this check then throws back
        // into the bridge call.
        Intrinsics.checkNotNullParameter(log, "str");
    }

    @JavascriptInterface
    public final void onImageListFailedToFetch(String error, String exception) {
        Intrinsics.checkNotNullParameter(error, "str");
        Intrinsics.checkNotNullParameter(exception, "str2");
    }

    @JavascriptInterface
    public final void onImageListFetched(String data) {
        Intrinsics.checkNotNullParameter(data, "str");
    }

    @JavascriptInterface
    public final void onMediaListFinished() {
    }
}
