// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl;

import org.json.JSONObject;

public class e2_2 {
    public static void b(e2_2 owner, String name, d2_2 request, JSONObject body) {
    }
}
