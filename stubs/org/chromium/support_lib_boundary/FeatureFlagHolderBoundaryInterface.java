// Stand-in for androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary), from a webkit version
// (1.6 and later) that no registry here serves; the served 1.4.0 lacks the web message payload.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
