package callback;

import androidx.core.util.Consumer;

/**
 * A result that one thread completes and others wait for (get) or observe. Observers run on the
 * thread that completes it, or at once on the observing thread when it is already complete. It is
 * the app.future.CallbackResult that the network callbacks complete.
 */
public class CallbackResult extends app.future.CallbackResult<Object> {

    public boolean setResult(Object value) {
        return complete(value);
    }

    /** The same as setResult, under the name the database tasks call. */
    public boolean onResult(Object value) {
        return complete(value);
    }

    /** Hands the value to the observer once complete; a failed result hands on null. */
    public void observe(Consumer observer) {
        whenComplete((value, error) -> observer.accept(error == null ? value : null));
    }
}
