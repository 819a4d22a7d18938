// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class f1_2 {
    public static void c(f1_2 owner, com.applovin.impl.adview.a ad, Activity activity, Uri uri) {
    }

    public static void d(f1_2 owner, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }
}
