// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {
    }
}
