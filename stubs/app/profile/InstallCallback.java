package app.profile;

/**
 * Stands in for the diagnostics callback of AndroidX profileinstaller, in the shape
 * app.adapters.MultiHandler implements it.
 */
public interface InstallCallback {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
