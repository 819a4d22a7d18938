// Stand-in for the AppLovin SDK (com.applovin, not served): an internal full-screen ad type the app's
// shared dispatchers name; ads never fill, so its deferred steps have nothing to do.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.c3_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import android.app.Activity;
import android.content.Context;
import com.applovin.impl.i_2;

public class MaxFullscreenAdImpl {
    public static void m(MaxFullscreenAdImpl ad) {
    }

    public static class b_2 {
        public static void c(b_2 listener, c3_2 ad, MaxAd maxAd) {
        }

        public static void b(b_2 listener, String adUnitId, MaxError error) {
        }

        public static void d(b_2 listener) {
        }
    }

    public static void p(MaxFullscreenAdImpl ad, Activity activity, Context context, i_2 listener) {
    }

    public static void d(MaxFullscreenAdImpl ad, String first, String second, Activity activity) {
    }
}
