package app.future;

import androidx.core.util.Consumer;

/**
 * Receives the value of a finished CallbackResult (as the androidx and the java.util.function
 * Consumer both).
 */
public interface FutureResolver extends Consumer<Object>, java.util.function.Consumer<Object> {

    /**
     * Attaches this resolver to the future that completer completes and returns a description of
     * it for the future's toString.
     */
    Object toListenableFuture(FutureCompleter completer);
}
