package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's handler and set helpers, merged by the shrinker under this name (not a Play services class).
 */
public final class I1_2 {
    private I1_2() {
    }

    /** A handler that posts to the given looper. */
    public static Handler g(Looper looper) {
        return new Handler(looper);
    }

    /** A read-only set of one element (Kotlin's setOf). */
    public static java.util.Set n(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
