package com.google.android.gms.internal.ads;

/**
 * Stands in for an ad-event receiver of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public class If {
    public void c(D4_2 event) {
    }
}
