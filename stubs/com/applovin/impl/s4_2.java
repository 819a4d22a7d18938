// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class s4_2 {
    public static void e(s4_2 result, Executor executor, b_2 listener) {
    }

    public interface b_2 {
    }
}
