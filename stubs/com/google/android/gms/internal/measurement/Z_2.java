package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for the measurement SDK's event / conditional-property task (not served): kind 0 logs
 * an event, kind 1 reads conditional user properties. Nothing leaves the app.
 */
public class Z_2 implements Runnable {
    public final k0_2 store;
    public final String first;
    public final String second;
    public final Object value;
    public final int kind;

    public Z_2(k0_2 store, String first, String second, Bundle params, int kind) {
        this(store, first, second, (Object) params, kind);
    }

    public Z_2(k0_2 store, String first, String second, G_2 receiver, int kind) {
        this(store, first, second, (Object) receiver, kind);
    }

    private Z_2(k0_2 store, String first, String second, Object value, int kind) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
