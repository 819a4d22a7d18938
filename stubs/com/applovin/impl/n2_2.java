// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class n2_2 {
    public static void c(n2_2 presenter, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
