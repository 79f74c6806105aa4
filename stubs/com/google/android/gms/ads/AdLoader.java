// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdLoader): native ad loads report "no fill" to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * Never loads: only the AdListener is told, with a no-fill error, and the native-ad listener
     * is never called; loadAds also ignores its count.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            AdLoadCallback.reportNoFill(adListener);
        }
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        loadAd(adRequest);
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
