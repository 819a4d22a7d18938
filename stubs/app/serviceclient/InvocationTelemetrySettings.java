package app.serviceclient;

/**
 * Stands in for Play services' per-client call telemetry settings (not served), as
 * app.install.AppInstallInfo reads them.
 */
public class InvocationTelemetrySettings {
    public boolean invocationTelemetryEnabled;
    public boolean timingTelemetryEnabled;
    public int[] allowedMethodKeys;
    public int[] blockedMethodKeys;
    public int maxInvocationsLogged;
}
