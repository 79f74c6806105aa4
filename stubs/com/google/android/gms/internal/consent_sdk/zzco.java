// Stand-in for the User Messaging Platform SDK (com.google.android.gms.internal.consent_sdk.zzco): the main-thread check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzco {
    private zzco() {
    }

    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
