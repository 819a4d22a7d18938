package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's handler helper, merged by the shrinker under this name (not a Play services class).
 */
public final class I1_2 {
    private I1_2() {
    }

    /** A handler that posts to the given looper. */
    public static Handler g(Looper looper) {
        return new Handler(looper);
    }
}
