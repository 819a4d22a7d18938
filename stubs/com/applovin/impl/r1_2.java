// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl;

public class r1_2 {
    public static void e(r1_2 owner, String first, String second, Throwable error) {
    }
}
