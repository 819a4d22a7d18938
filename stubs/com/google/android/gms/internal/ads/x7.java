package com.google.android.gms.internal.ads;

import android.os.IBinder;

/**
 * Stands in for the binder proxy base of Play services' internals (not served): the remote binder
 * and its interface descriptor (app.adapters.MultiHandler).
 */
public class x7 {
    public IBinder b;
    public String c;
}
