// Stand-in for the User Messaging Platform SDK's form loader (com.google.android.gms.internal.consent_sdk.zzbk):
// no consent form exists here, so every load reports that none can be built.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbk {
    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
            final UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        final FormError error = new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.");
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(error));
    }
}
