// A class under the invented name that the compiled code calls (it is not part of Play app-update): m is the
// debug log of Firestore's internals (Logger.doLog), which no registry serves.
package com.google.android.play.core.appupdate;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    /** Logs the formatted message under "Firestore" with the tag in front: level 1 debug, 2 warning. */
    public static void m(int level, String tag, String format, Object... args) {
        String message = "[" + tag + "]: " + String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", message);
        } else if (Log.isLoggable("Firestore", Log.DEBUG)) {
            Log.d("Firestore", message);
        }
    }
}
