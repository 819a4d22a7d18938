package app.telemetry;

import com.google.android.gms.internal.ads.x7;

/**
 * Stands in for the telemetry service proxy of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public class TelemetryService extends x7 {
}
