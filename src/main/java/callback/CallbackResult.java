package callback;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.util.Consumer;

import java.util.concurrent.ExecutionException;

/**
 * A result that one thread completes and others wait for (get) or observe. Observers run on the
 * thread that completes it, or at once on the observing thread when it is already complete.
 */
public class CallbackResult extends AbstractResolvableFuture<Object> {

    public boolean complete(Object value) {
        return set(value);
    }

    public boolean setResult(Object value) {
        return set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    /** Hands the value to the observer once complete; a failed result hands on null. */
    public void observe(Consumer observer) {
        addListener(() -> {
            Object value;
            try {
                value = get();
            } catch (ExecutionException | InterruptedException e) {
                value = null;
            }
            observer.accept(value);
        }, Runnable::run);
    }
}
