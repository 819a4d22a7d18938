// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that the app's shared
// dispatchers name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.h5_2;

public final class b_2 {
    private b_2() {
    }

    public static Object a(e_2 source, h5_2 value) {
        return null;
    }
}
