// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl;

import java.util.List;
import org.json.JSONObject;

public class e2_2 {
    public static void a(e2_2 owner, d2_2 entry, List list) {
    }

    public static void b(e2_2 owner, String name, d2_2 request, JSONObject body) {
    }
}
