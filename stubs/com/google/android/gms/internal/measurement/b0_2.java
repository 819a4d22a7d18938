package com.google.android.gms.internal.measurement;

/**
 * Stands in for the measurement SDK's max-user-properties task (not served); the stand-in gives the
 * receiver no value, so the caller's default applies.
 */
public class b0_2 implements Runnable {
    public final k0_2 store;
    public final String origin;
    public final G_2 receiver;
    public final int kind;

    public b0_2(k0_2 store, String origin, G_2 receiver, int kind) {
        this.store = store;
        this.origin = origin;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
