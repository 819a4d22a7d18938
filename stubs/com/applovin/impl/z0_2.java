// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import android.app.Activity;

public class z0_2 {
    public static void b(z0_2 owner, v0_2 entry, Activity activity) {
    }
}
