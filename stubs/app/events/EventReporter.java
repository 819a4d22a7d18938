package app.events;

import android.util.Pair;

/**
 * Stands in for the event reporter of Google Mobile Ads' internals (not served): events are dropped
 * (app.adapters.MultiHandler).
 */
public final class EventReporter {
    public static void report(Object sink, String event, Pair[] params) {
    }
}
