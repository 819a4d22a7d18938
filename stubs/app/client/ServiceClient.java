package app.client;

/**
 * Stands in for the service client of Play services' internals (not served): the bound service
 * interface (app.adapters.MultiHandler).
 */
public class ServiceClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
