/*
 * Checks a WebView feature whose meaning is picked by the mode given at construction. Mode 0
 * reports whether WebView is actually running multi-process, and any other mode reports
 * multi-profile support. Both modes are gated by a CursorColumns feature flag and by the
 * ProfileFeature base check.
 */
package app.webview.compat;

import columns.CursorColumns;

import webmessage.WebViewCompatHelper;

public final class MultiProcessFeature extends ProfileFeature {
    public final int mode;

    public MultiProcessFeature(String str, String str2, int i) {
        super(str, str2, 2);
        this.mode = i;
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean supported = false;
        switch (this.mode) {
            case 0:
                if (super.isSupportedByWebView() && CursorColumns.isFeatureEnabled("MULTI_PROCESS")) {
                    int state = WebViewCompatHelper.state;
                    // If the boundary lacks MULTI_PROCESS after both earlier checks pass, this
                    // throws instead of returning false.
                    if (!ClickCounter.MULTI_PROCESS.isSupportedByWebView()) {
                        throw ClickCounter.unsupportedException();
                    }
                    supported = WebkitProvider.INSTANCE.getStatics().isMultiProcessEnabled();
                }
                return supported;
            default:
                // The flag is tested first, so the base check runs only when multi-profile is
                // enabled.
                return CursorColumns.isFeatureEnabled("MULTI_PROFILE") && super.isSupportedByWebView();
        }
    }
}
