// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.sdk.nativeAd;

/** The native ad loader; no native ad is ever delivered. */
public class b_2 {
    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
