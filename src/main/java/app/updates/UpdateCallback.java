package app.updates;

/**
 * Told once an adapter has taken over a new item list (after its diff has been dispatched).
 */
public interface UpdateCallback {
    void onUpdated();
}
