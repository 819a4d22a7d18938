package app.serviceclient;

/**
 * Stands in for Play services' base client of a remote service (not served): its connection details,
 * service id and connecting state (app.install.AppInstallInfo).
 */
public abstract class RemoteServiceClient {
    public ConnectionDetails connectionDetails;
    public int serviceId;

    public abstract boolean isConnecting();
}
