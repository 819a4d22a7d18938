// Stand-in for an internal AppLovin SDK class (com.applovin, not served) that app.events.BackgroundTask's
// AppLovin branches name; no app path constructs it: only the members the code names, trivial bodies.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.i_2;

public class MaxFullscreenAdImpl {
    public static void p(MaxFullscreenAdImpl ad, Activity activity, Context context, i_2 listener) {
    }

    public static void d(MaxFullscreenAdImpl ad, String first, String second, Activity activity) {
    }
}
