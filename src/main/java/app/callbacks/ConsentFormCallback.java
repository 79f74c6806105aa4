/*
 * Handles the closing of the user-consent form: it logs any form error as a warning, then loads
 * ads through MainActivity when that activity's consent information allows ad requests.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzj;

import com.google.android.ump.FormError;
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;

import free.video.downloader.statussaver.activity.MainActivity;

import java.util.Arrays;

public final class ConsentFormCallback
        implements OnConsentFormDismissedListener
{
    public final MainActivity activity;

    public ConsentFormCallback(MainActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    public final void onConsentFormDismissed(final FormError error)
    {
        boolean hasOpenedAppFromNotification;
        hasOpenedAppFromNotification = MainActivity.hasOpenedAppFromNotification;
        // A null error means the form closed without a problem. Otherwise the code and message are
        // logged as "code: message", and the method still goes on to the ad check.
        if (error != null) {
            Object[] objArr = new Object[]
                    {error.getErrorCode(), error.getMessage()};
            Log.w("TAG", String.format("%s: %s", Arrays.copyOf(objArr, 2)));
        }

        MainActivity mainActivity = this.activity;
        zzj consentInformation = mainActivity.consentInformation;

        // Ads load only when consent information exists and permits requests; a null
        // consentInformation skips loading without error.
        if (consentInformation !=  null && consentInformation.canRequestAds()) {
            mainActivity.loadAds();
        }
    }
}
