// Stand-in for the User Messaging Platform SDK's internal entry (com.google.android.gms.internal.consent_sdk.zza),
// under the shortened name its callers use: one per process, holding the consent information and the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();
    private final zzbk formLoader = new zzbk();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbk zzc() {
        return formLoader;
    }
}
