package app.connection;

/**
 * Stands in for the connection result of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public final class ConnectionStatus {
    public static final ConnectionStatus CONNECTED = new ConnectionStatus(0);

    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
