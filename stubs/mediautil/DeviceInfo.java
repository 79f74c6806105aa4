// Stands for an internal of media3 util (not served by any registry): the device API level.
package mediautil;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
