package app.telemetry;

import app.client.ServiceClient;

/**
 * Stands in for the telemetry client of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public class TelemetryClient extends ServiceClient {
}
