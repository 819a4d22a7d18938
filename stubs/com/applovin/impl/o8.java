// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import android.webkit.WebView;

public class o8 {
    public static void b(WebView webView, String script, s4_2 result) {
    }
}
