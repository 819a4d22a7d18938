package app.parcel;

/**
 * Stands in for the parcel helpers of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public final class ParcelSupport {
    public static int marker;
}
