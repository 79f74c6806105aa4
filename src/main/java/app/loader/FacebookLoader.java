package app.loader;

import android.util.Log;

/**
 * Logging of the Facebook screen's fetch failures: the message is the given prefix followed by the
 * error's own message.
 */
public final class FacebookLoader {
    private FacebookLoader() {
    }

    public static void logError(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.e(tag, prefix.toString(), error);
    }
}
