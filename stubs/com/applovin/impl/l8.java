// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class l8 {
    public static void a(l8 owner, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
