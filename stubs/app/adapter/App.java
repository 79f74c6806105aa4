// Stands for an internal of an SDK's preference sync (not served by any registry): the SDK's main-thread handler and application context.
package app.adapter;

import android.os.Handler;
import android.os.Looper;

public final class App {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The application context, set when the SDK starts. */
    public static android.content.Context context;

    private App() {
    }
}
