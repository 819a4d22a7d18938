// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.impl;

public class n7 {
    // A deferred SDK step; with no SDK there is nothing to do.
    public static void c() {
    }
}
