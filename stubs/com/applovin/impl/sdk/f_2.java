// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) {
    }
}
