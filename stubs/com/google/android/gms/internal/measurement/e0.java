package com.google.android.gms.internal.measurement;

/**
 * Stands in for the measurement SDK's getter task (not served): kind 0 screen name, 1 app instance
 * id, 2 event id, 3 screen class, 4 GMP app id. The stand-in has no value to give the receiver.
 */
public class e0 implements Runnable {
    public final k0_2 store;
    public final G_2 receiver;
    public final int kind;

    public e0(k0_2 store, G_2 receiver, int kind) {
        this.store = store;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
