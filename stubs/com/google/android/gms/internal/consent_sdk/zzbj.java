// Stand-in for the User Messaging Platform SDK (com.google.android.gms.internal.consent_sdk.zzbj): a failed form load
// ends as a dismissal with that error.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbj implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbj(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        listener.onConsentFormDismissed(formError);
    }
}
