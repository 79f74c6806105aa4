// Stands for an internal of androidx.webkit (not served by any registry): receives messages posted from a page.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import app.webview.compat.ReplyProxy;

public interface MessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
