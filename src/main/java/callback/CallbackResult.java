package callback;

/**
 * The result of a background job, handed over once with setResult.
 */
public class CallbackResult {
    public volatile Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
