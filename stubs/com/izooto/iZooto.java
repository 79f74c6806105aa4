// Stand-in for the iZooto push SDK (com.izooto.iZooto), which no registry here serves: no push service is reachable
// here, so set-up only records that it ran.
package com.izooto;

import android.content.Context;
import android.util.Log;

public class iZooto {
    static volatile boolean initialized;

    public static Builder initialize(Context context) {
        return new Builder(context);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void build() {
            initialized = true;
            Log.i("iZooto", "push notifications are not available in this build (stand-in SDK) for " + context.getPackageName());
        }
    }
}
