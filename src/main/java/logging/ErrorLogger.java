package logging;

import android.util.Log;

/*
 * Logs a caught exception under a screen's tag: the message is the given prefix followed by the
 * exception's message, and the stack trace goes to the log too.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.e(tag, prefix.toString(), error);
    }
}
