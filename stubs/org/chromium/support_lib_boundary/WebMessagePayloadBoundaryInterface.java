// Stand-in for androidx.webkit's boundary interfaces (org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();

    @interface WebMessagePayloadType {
        int TYPE_STRING = 0;
        int TYPE_ARRAY_BUFFER = 1;
    }
}
