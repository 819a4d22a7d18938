package app.shape;

/**
 * Stands in for the inset owner of Material's internals (restricted there)'s corner sizes
 * (app.adapters.MultiHandler).
 */
public interface InsetSource {
    float getInset();
}
