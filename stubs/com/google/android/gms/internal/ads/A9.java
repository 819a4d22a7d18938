package com.google.android.gms.internal.ads;

/**
 * Stands in for a flag of Google Mobile Ads' internals (not served): its default value
 * (app.adconfig.AdConfig).
 */
public final class A9 {
    public final Object defaultValue;

    public A9(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
