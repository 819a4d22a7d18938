package com.google.android.gms.internal.measurement;

/**
 * Stands in for the measurement SDK's user-id task (not served): kind 0 resets, kind 1 sets the user
 * id. Nothing leaves the app.
 */
public class c0_2 implements Runnable {
    public final k0_2 store;
    public final String userId;
    public final int kind;

    public c0_2(k0_2 store, String userId, int kind) {
        this.store = store;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
