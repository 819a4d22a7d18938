package app.adutil;

/**
 * Stands in for the JSON request logging of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public final class JsonLogging {
    public static Object state;
}
