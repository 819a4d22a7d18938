package app.adconfig;

import com.google.android.gms.internal.ads.A9;

/**
 * Stands in for the flag store of Google Mobile Ads' internals (not served): each flag reads as its
 * default (app.adapters.MultiHandler).
 */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(A9 flag) {
            return flag.defaultValue;
        }
    }
}
