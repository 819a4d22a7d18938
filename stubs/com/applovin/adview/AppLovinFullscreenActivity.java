// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void b(AppLovinFullscreenActivity target) {
    }

    /** Shows the ad after the given delay; with no ad shown there is nothing to do. */
    public static void c(AppLovinFullscreenActivity activity, Long delayMillis) {
    }

    /** Hands the activity its presenter; no presenter runs without an ad. */
    public static void a(AppLovinFullscreenActivity activity, com.applovin.impl.n2_2 presenter) {
    }
}
