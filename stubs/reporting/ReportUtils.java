// Stands for an internal of the iZooto SDK (not served by any registry): reports an exception of the SDK.
package reporting;

import android.content.Context;
import android.util.Log;

public final class ReportUtils {
    private ReportUtils() {
    }

    public static void reportException(Context context, String exception, String className, String methodName) {
        Log.e("iZooto", className + "." + methodName + ": " + exception);
    }
}
