// Stand-in for Google Mobile Ads (com.google.android.gms.ads.nativead.NativeAd): never delivered here, since loads get "no fill".
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
