/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. Every void method has
 * an empty body, and the methods that return a value give back fixed constants without reading
 * their input or any state.
 */
package app.ui.actions;

import android.webkit.JavascriptInterface;

public final class WebAppBridge {
    @JavascriptInterface
    public final boolean dismissLoadingV1() {
        return true;
    }

    @JavascriptInterface
    public final void onEvent(String str, String str2) {
    }

    @JavascriptInterface
    public final void copyToClipBoard(String str) {
    }

    @JavascriptInterface
    public final void log(String str) {
    }

    @JavascriptInterface
    public final void onError(String str) {
    }

    @JavascriptInterface
    public final void requestUrlInClient(String str) {
    }

    @JavascriptInterface
    public final void loadUrlInBackgroundWebView(String str) {
    }

    @JavascriptInterface
    public final void loadUrlInBackgroundWebViewWithHeaders(String str, String str2) {
    }

    @JavascriptInterface
    public final void clearClientClipboardContent() {
    }

    @JavascriptInterface
    public final String clientClipboardContent() {
        return "";
    }

    @JavascriptInterface
    public final String productCode() {
        // Returns the same literal on every call.
        return "wdownloader";
    }

    @JavascriptInterface
    public final void startDetect(String str) {
    }

    @JavascriptInterface
    public final void onLoginDetected(String str) {
    }

    @JavascriptInterface
    public final void onLoginSuccess() {
    }

    @JavascriptInterface
    public final void onMediaDetected(String str) {
    }

    @JavascriptInterface
    public final void onSearchParentLink(String str) {
    }

    @JavascriptInterface
    public final int getWebViewType() {
        return 1;
    }

    @JavascriptInterface
    public final void showLoadingV1() {
    }
}
