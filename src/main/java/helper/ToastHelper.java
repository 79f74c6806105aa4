package helper;

import android.content.Context;

/**
 * Short-message helper, a Koin single (BuilderSlot kind 7) over the application context. No code
 * of the app calls it yet, so it holds only the context it would show messages in.
 */
public final class ToastHelper {
    public final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }
}
