package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for the measurement SDK's result receiver (not served). A task may hand it a bundle;
 * with the stand-in store none does, so L gives null and the callers use their defaults.
 */
public class G_2 {
    public Bundle result;

    /** The bundle received within the timeout, or null. */
    public Bundle L(long timeoutMillis) {
        return result;
    }

    /** The "r" value of the bundle when it has the given type, else null. */
    public static Object Y(Bundle bundle, Class type) {
        if (bundle == null) return null;
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
