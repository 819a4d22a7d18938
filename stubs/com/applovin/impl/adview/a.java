// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a {
    public static void o(a view, String name, String value) {
    }

    public static void a(a controller, MotionEvent event) {
    }

    public static void t(a controller, WebView webView) {
    }

    public static void p(a controller, AppLovinAd ad) {
    }
}
