// Stands for an internal of the OneSignal SDK (not served by any registry): the pre-prompt dialog's button handlers.
package app.prompt;

import android.content.DialogInterface;

public final class BatchBinder {
    private BatchBinder() {
    }

    /** The positive button: the user agreed. */
    public static void onAcceptClick(ConsentCallback callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    /** The negative button: the user declined. */
    public static void onDeclineClick(ConsentCallback callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
