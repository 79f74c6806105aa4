// Stand-in for androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface).
package org.chromium.support_lib_boundary;

import android.os.Handler;
import java.lang.reflect.InvocationHandler;

public interface WebMessagePortBoundaryInterface {
    void postMessage(InvocationHandler message);

    void close();

    void setWebMessageCallback(InvocationHandler callback);

    void setWebMessageCallback(InvocationHandler callback, Handler handler);
}
