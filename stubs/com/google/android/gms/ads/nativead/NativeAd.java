// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): ads never fill.
// Loading never yields a native ad, so no instance exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
