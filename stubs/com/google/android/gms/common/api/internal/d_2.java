package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Play services' API manager (not served): its connections (D_2) by API key (j) and its
 * handler (m). a() tells whether call telemetry is on; here it is off, so no record is made and
 * nothing leaves the app (app.install.AppInstallInfo).
 */
public class d_2 {
    public final ConcurrentHashMap<a, Object> j = new ConcurrentHashMap<>();
    public final Handler m = new Handler(Looper.getMainLooper());

    public boolean a() {
        return false;
    }
}
