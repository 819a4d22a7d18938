// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer target) {
    }
}
