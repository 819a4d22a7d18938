// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import java.util.List;

import handlers.ResultHandler;

public class f1_2 {
    public static void a(f1_2 owner, List list, ResultHandler handler) {
    }

    public static void b(f1_2 owner, g1_2 entry, ResultHandler handler) {
    }
}
