package app.signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the signal generator of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public class SignalCollector {
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Object eventSink;

    public void initializeWebView() {
    }
}
