package app.future;

/**
 * The completer a FutureResolver is handed when it is attached to a future (the role of
 * CallbackToFutureAdapter.Completer). Only CallbackHandler names it, on a path that no app code
 * reaches.
 */
public class FutureCompleter {
}
