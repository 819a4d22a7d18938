package callbacks;

/**
 * Takes a result: as a CallbackResult observer (androidx Consumer) and as a CompletableFuture
 * stage (java.util.function.Consumer).
 */
public interface ResultCallback extends androidx.core.util.Consumer<Object>, java.util.function.Consumer<Object> {
    @Override
    void accept(Object value);
}
