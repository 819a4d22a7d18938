// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that the app's shared
// dispatchers name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl.sdk;

import java.io.File;

public class c_2 {
    public static class a {
    }

    public static class c_3 {
    }

    public interface b_2 {
        void a(a event);
    }

    public static void b(c_2 owner, File file, c_3 request, a event) {
    }
}
