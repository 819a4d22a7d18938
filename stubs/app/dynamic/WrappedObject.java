package app.dynamic;

/**
 * Stands in for the object wrapper of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
