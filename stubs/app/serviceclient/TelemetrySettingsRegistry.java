package app.serviceclient;

/**
 * Stands in for Play services' root telemetry configuration holder (not served): no settings came
 * from a server, so settings stays null (app.install.AppInstallInfo).
 */
public final class TelemetrySettingsRegistry {
    private static final TelemetrySettingsRegistry instance = new TelemetrySettingsRegistry();
    public Object settings;

    public static TelemetrySettingsRegistry getInstance() {
        return instance;
    }
}
