// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class f4_2 {
    public static void d(f4_2 owner, String name, Runnable done) {
    }

    public static void f(f4_2 owner, View view, List list) {
    }
}
