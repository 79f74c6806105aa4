// Stands for an internal of Firebase Crashlytics (not served by any registry): closes a stream and logs a failure.
package app.crash.common;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public final class FileCloser {
    private FileCloser() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
