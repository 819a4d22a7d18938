// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

public class w1 {
    public static void f(w1 owner, b_2 entry, s4_2 result) {
    }
}
