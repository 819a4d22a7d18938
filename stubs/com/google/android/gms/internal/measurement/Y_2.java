package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stands in for the measurement SDK's default-event-parameters task (not served). Nothing leaves
 * the app.
 */
public class Y_2 implements Runnable {
    public final k0_2 store;
    public final Bundle params;
    public final int kind;

    public Y_2(k0_2 store, Bundle params, int kind) {
        this.store = store;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
