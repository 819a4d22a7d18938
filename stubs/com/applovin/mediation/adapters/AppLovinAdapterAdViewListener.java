// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

/** The banner listener of the AppLovin mediation adapter; banners never fill. */
public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
