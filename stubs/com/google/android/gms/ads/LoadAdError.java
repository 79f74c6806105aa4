// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError); noFill() is the stand-in's own answer.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }

    /** What every load answers here: no ad is served, so the caller's failure path runs. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null);
    }
}
