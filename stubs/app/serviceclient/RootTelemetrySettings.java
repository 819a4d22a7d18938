package app.serviceclient;

/**
 * Stands in for Play services' root telemetry configuration (not served), as
 * app.install.AppInstallInfo reads it.
 */
public class RootTelemetrySettings {
    public boolean invocationTelemetryEnabled;
    public boolean timingTelemetryEnabled;
    public int batchPeriodMillis;
    public int maxInvocationsInBatch;
    public int version;
}
