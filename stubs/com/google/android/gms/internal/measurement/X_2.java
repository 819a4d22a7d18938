package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for the measurement SDK's user-property task (not served): sets a conditional user
 * property, or reads the user properties into a receiver. Nothing leaves the app.
 */
public class X_2 implements Runnable {
    public final k0_2 store;
    public final String origin;
    public final String name;
    public final Object value;
    public final boolean flag;
    public final G_2 receiver;

    public X_2(k0_2 store, String origin, String name, Bundle params, boolean flag) {
        this.store = store;
        this.origin = origin;
        this.name = name;
        this.value = params;
        this.flag = flag;
        this.receiver = null;
    }

    public X_2(k0_2 store, String origin, String name, boolean flag, G_2 receiver) {
        this.store = store;
        this.origin = origin;
        this.name = name;
        this.value = null;
        this.flag = flag;
        this.receiver = receiver;
    }

    @Override
    public void run() {
    }
}
