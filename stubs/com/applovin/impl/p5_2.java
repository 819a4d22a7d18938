// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

public class p5_2 {
    public static void e(p5_2 owner, d5_2 entry, c5_2.a listener) {
    }
}
