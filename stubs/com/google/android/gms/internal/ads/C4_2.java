package com.google.android.gms.internal.ads;

/**
 * Stands in for an ad-event listener of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public interface C4_2 {
    void g(D4_2 event);
}
