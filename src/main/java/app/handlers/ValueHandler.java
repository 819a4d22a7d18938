package app.handlers;

/**
 * Takes one value (CallbackHandler kind 18 hands it the value it accepts).
 */
public interface ValueHandler {
    Object invoke(Object value);
}
