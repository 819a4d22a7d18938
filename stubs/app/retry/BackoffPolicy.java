package app.retry;

/**
 * Stands in for a retry policy of the libraries' internals: attempts and base delay
 * (app.adapters.MultiHandler's default kinds).
 */
public final class BackoffPolicy {
    public final int attempts;
    public final long delayMillis;

    public BackoffPolicy(int attempts, long delayMillis) {
        this.attempts = attempts;
        this.delayMillis = delayMillis;
    }
}
