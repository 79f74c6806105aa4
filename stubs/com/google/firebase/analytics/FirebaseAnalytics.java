// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): records and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Analytics is not rebuilt here: the event is only written to the debug log. */
    public void logEvent(String name, Bundle params) {
        if (Log.isLoggable("FA", Log.DEBUG)) {
            Log.d("FA", "Event not sent (stand-in): " + name + " " + params);
        }
    }
}
