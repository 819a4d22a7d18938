package app.client;

/**
 * Stands in for Play services' sign-out callbacks of an API client (not served), which
 * app.resource.Session takes.
 */
public interface SessionListener {
}
