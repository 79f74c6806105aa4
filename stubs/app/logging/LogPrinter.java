// Stands for an internal of the iZooto SDK (not served by any registry): prints a log line.
package app.logging;

import android.util.Log;

public final class LogPrinter {
    private LogPrinter() {
    }

    public static void print(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }
}
