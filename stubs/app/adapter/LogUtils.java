// Stands for an internal of the iZooto SDK (not served by any registry): the application context the SDK keeps.
package app.adapter;

import android.content.Context;

public final class LogUtils {
    public static Context context;

    private LogUtils() {
    }
}
