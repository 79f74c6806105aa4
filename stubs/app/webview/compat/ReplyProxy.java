// Stands for an internal of androidx.webkit (not served by any registry): the reply channel of a posted web message.
package app.webview.compat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    public final Object boundary;

    public ReplyProxy(Object boundary) {
        this.boundary = boundary;
    }

    public void postMessage(String message) {
        ((JsReplyProxyBoundaryInterface) boundary).postMessage(message);
    }
}
