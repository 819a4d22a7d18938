package app.future;

/** A failed outcome held in a CallbackResult's value slot. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
