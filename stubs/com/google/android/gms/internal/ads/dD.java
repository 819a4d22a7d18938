package com.google.android.gms.internal.ads;

/**
 * Stands in for a success/failure callback of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public interface dD {
    void e(Object result);

    void u(Throwable th);
}
