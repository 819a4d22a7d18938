package app.future;

import androidx.core.util.Consumer;

/**
 * Receives the value of a finished CallbackResult.
 */
public interface FutureResolver extends Consumer<Object> {

    /**
     * Attaches this resolver to the future that completer completes and returns a description of
     * it for the future's toString.
     */
    Object toListenableFuture(FutureCompleter completer);
}
