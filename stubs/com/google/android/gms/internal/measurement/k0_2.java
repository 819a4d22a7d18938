package com.google.android.gms.internal.measurement;

/**
 * Stands in for the measurement SDK's task store (Google Play services measurement, not served):
 * it takes the tasks that app.analytics.AnalyticsBridge hands it and runs them here; no task does
 * outside work. c counts the fallback event ids handed out.
 */
public class k0_2 {
    public int c;

    public void a(Runnable task) {
        task.run();
    }
}
