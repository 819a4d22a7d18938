package app.connection;

/**
 * Stands in for Play services' connection result (not served): the error code of a failed
 * connection, as app.install.AppInstallInfo reads it.
 */
public class ConnectionOutcome {
    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}
