package app.future;

/**
 * Receives the value of a finished CallbackResult.
 */
public interface FutureResolver {
    void accept(Object value);
}
