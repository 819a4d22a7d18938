package app.adutil;

import android.util.Log;

/**
 * Stands in for the logger of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable th) {
        Log.e("Ads", message, th);
    }
}
