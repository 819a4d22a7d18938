// Stand-in for the AppLovin SDK (com.applovin, not served): an internal type the app's shared dispatchers name; no app path constructs it.
package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;

import com.applovin.impl.h5_2;

public class b_2 {
    public static Object x(b_2 ad, MotionEvent event, h5_2 click) {
        return null;
    }
}
