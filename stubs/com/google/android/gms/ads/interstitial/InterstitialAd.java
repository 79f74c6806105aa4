// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial.InterstitialAd): load() reports "no fill".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    /**
     * load only hands the callback to reportNoFill; the library fetches an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        AdLoadCallback.reportNoFill(loadCallback);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);
}
