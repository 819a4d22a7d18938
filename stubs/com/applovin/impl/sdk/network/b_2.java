// Stand-in for the AppLovin SDK (com.applovin, not served): an internal network type the app's
// shared dispatchers name; no app path constructs it.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 service, d_2 request, AppLovinPostbackListener listener) {
    }

    public static void d(b_2 target) {
    }
}
