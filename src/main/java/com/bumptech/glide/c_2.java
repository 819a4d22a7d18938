package com.bumptech.glide;

import android.content.Context;
import android.os.Looper;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The app's static helpers that the shrinker merged under this name (not a Glide class). Only the
 * members the main screen calls are here.
 */
public final class c_2 {
    private c_2() {
    }

    /** dp converted to whole pixels for the context's display. */
    public static int w(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** True on the main (UI) thread, where database reads must not run. */
    public static boolean K() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** The reveal of a loaded banner: slides in from its own height below, in 300 ms. */
    public static TranslateAnimation k() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300L);
        return animation;
    }
}
