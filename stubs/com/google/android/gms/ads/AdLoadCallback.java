// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoadCallback); loads report "no fill" through it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Used by the stand-in's load methods: the answer comes later on the main thread, as a real load's would. */
    public static void reportNoFill(final AdLoadCallback<?> callback) {
        final LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }

    public static void reportNoFill(final AdListener listener) {
        final LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
    }
}
