package com.google.android.gms.internal.ads;

/**
 * Stands in for an ad event of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public class D4_2 {
}
