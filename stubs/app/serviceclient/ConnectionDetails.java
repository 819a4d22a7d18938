package app.serviceclient;

/**
 * Stands in for Play services' connection info of a client (not served): its telemetry settings
 * (app.install.AppInstallInfo).
 */
public class ConnectionDetails {
    public InvocationTelemetrySettings telemetrySettings;
}
