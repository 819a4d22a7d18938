package callback;

import androidx.concurrent.futures.AbstractResolvableFuture;

import app.future.FutureResolver;

import java.util.concurrent.ExecutionException;

/**
 * A result that one thread completes and others wait for or observe. Observers run on the thread
 * that completes it, or at once on the observing thread when it is already complete.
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

    /** Hands the value to the resolver once complete; a failed result hands on null. */
    public void observe(FutureResolver resolver) {
        addListener(() -> {
            Object value;
            try {
                value = get();
            } catch (ExecutionException | InterruptedException e) {
                value = null;
            }
            resolver.accept(value);
        }, Runnable::run);
    }
}
