// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAd {
}
