// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.sdk.nativeAd;

/** A loaded native ad. */
public class AppLovinNativeAdImpl {
}
