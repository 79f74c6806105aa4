// Stands for an internal of OneSignal (not served by any registry): application service helpers.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.b_2;

public final class a_2 {
    private a_2() {
    }

    /** Wakes the waiter (the activity became available). */
    public static void b(b_2 waiter) {
        waiter.wake();
    }
}
