// Stand-in for androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
    void postMessage(String message);

    void postMessageWithPayload(InvocationHandler payload);
}
