// Stand-in for the AppLovin SDK (com.applovin, not served): an ad of its internals that the app's
// shared dispatchers name; its click handling does nothing, and no app path constructs one.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;
import com.applovin.impl.h5_2;

public class b_2 {
    public static Object x(b_2 ad, MotionEvent event, h5_2 click) {
        return null;
    }

    public static Object J(b_2 ad, MotionEvent event, boolean flag, h5_2 state) {
        return null;
    }

    private b_2() {
    }

    public static Object a(e_2 source, h5_2 value) {
        return null;
    }
}
