// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/** The ad view controller; with no ad loaded its callbacks do nothing. */
public class a {
    public static void a(a controller, MotionEvent event) {
    }

    public static void t(a controller, WebView webView) {
    }

    public static void p(a controller, AppLovinAd ad) {
    }
}
