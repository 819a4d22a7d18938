// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    // Deferred steps of a full-screen ad; no ad ever loads, so they have nothing to do.
    public static void m(MaxFullscreenAdImpl ad) {
    }

    public static class b_2 {
        public static void d(b_2 listener) {
        }
    }
}
