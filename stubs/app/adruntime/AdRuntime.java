package app.adruntime;

/**
 * Stands in for the runtime of Google Mobile Ads' internals (not served): its error reporter drops
 * reports (app.adapters.MultiHandler).
 */
public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String where, Throwable th) {
        }
    }
}
