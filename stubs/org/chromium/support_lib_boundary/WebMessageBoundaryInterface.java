// Stand-in for androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary.WebMessageBoundaryInterface).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
