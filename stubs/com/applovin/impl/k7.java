// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

public class k7 {
    public static void b(com.applovin.impl.sdk.k sdk, String name, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
