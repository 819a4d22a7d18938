package com.google.android.gms.internal.ads;

/**
 * Stands in for the flag table of Google Mobile Ads' internals (not served): the two
 * signal-collection flags app.adapters.MultiHandler reads (off, and three tries at most).
 */
public final class D9 {
    public static final A9 Xa = new A9(Boolean.FALSE);
    public static final A9 Ya = new A9(3);
}
