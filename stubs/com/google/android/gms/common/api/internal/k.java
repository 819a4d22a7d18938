package com.google.android.gms.common.api.internal;

import app.connection.ConnectionStatus;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stands in for the compound API client of Play services' internals (not served): its lock, last
 * result, suspension flag and owner (app.adapters.MultiHandler).
 */
public class k {
    public final Lock i = new ReentrantLock();
    public ConnectionStatus g;
    public boolean h;
    public Owner b;

    public interface Owner {
        void L(int cause);
    }

    public static void h(k client) {
    }

    public static void g(k client, int cause) {
    }
}
