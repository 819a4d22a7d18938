// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void b(AppLovinFullscreenActivity target) {
    }
}
