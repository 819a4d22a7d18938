// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import java.util.List;
import handlers.ResultHandler;
import android.app.Activity;
import android.net.Uri;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class f1_2 {
    public static void a(f1_2 owner, List list, ResultHandler handler) {
    }

    public static void b(f1_2 owner, g1_2 entry, ResultHandler handler) {
    }

    public static void c(f1_2 owner, com.applovin.impl.adview.a ad, Activity activity, Uri uri) {
    }

    public static void d(f1_2 owner, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }
}
