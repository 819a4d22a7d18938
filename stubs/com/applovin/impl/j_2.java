// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl;

public class j_2 {
    public static class b_2 {
    }

    public static void a(j_2 owner, b_2 listener, String first, String second) {
    }
}
