// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, com.applovin.impl.mediation.ads.a.a_2 ad, com.applovin.impl.i_2 listener) {
    }
}
