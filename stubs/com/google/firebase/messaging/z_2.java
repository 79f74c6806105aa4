// Stands for an internal of Firebase Messaging (not served by any registry): the holder of the wake lock taken for a
// wakeful intent while its work runs. a(intent) = completeWakefulIntent: the work is done, so the intent stops being
// wakeful (the stand-in takes no wake lock, so marking the intent is all there is to undo).
package com.google.firebase.messaging;

import android.content.Intent;

public final class z_2 {
    static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    private z_2() {
    }

    public static void a(Intent intent) {
        synchronized (z_2.class) {
            if (intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
                intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
            }
        }
    }
}
