// Stands for an internal of androidx.webkit (not served by any registry): WebView features and whether the installed WebView supports them.
package app.webview.compat;

import java.util.HashSet;
import java.util.Set;

public final class ClickCounter {
    /** Features the WebView reported through its boundary; empty until the WebView tells. */
    public static final Set<String> SUPPORTED = new HashSet<>();

    public static final ClickCounter MESSAGE_PAYLOAD = new ClickCounter("WEB_MESSAGE_ARRAY_BUFFER");

    public final String feature;

    private ClickCounter(String feature) {
        this.feature = feature;
    }

    public boolean isSupportedByWebView() {
        synchronized (SUPPORTED) {
            return SUPPORTED.contains(feature);
        }
    }
}
