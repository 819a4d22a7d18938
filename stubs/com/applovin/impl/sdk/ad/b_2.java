package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;

import com.applovin.impl.h5_2;

/**
 * Stands in for an ad of AppLovin's internals (not served): its click handling does nothing
 * (app.dispatch.ActionContinuation).
 */
public class b_2 {
    public static Object J(b_2 ad, MotionEvent event, boolean flag, h5_2 state) {
        return null;
    }
}
