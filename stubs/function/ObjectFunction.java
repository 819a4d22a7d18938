package function;

/**
 * Stands in for the one-argument function of AppLovin's internals (not served)
 * (app.dispatch.ActionContinuation).
 */
public interface ObjectFunction {
    Object apply(Object value);
}
