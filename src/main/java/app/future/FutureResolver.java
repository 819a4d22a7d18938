package app.future;

import androidx.core.util.Consumer;

/**
 * Receives the value of a finished CallbackResult.
 */
public interface FutureResolver extends Consumer<Object> {
}
