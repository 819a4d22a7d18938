package app.client;

/**
 * Stands in for Play services' account accessor of an API client (not served), which
 * app.resource.Session takes.
 */
public interface StateSource {
}
