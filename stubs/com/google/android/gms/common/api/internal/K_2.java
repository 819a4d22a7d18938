package com.google.android.gms.common.api.internal;

import app.serviceclient.InvocationRecord;

/**
 * Stands in for Play services' telemetry message (not served): one invocation record with the
 * settings version, batch period and batch limit it goes out under (app.install.AppInstallInfo).
 */
public final class K_2 {
    public final InvocationRecord record;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxInBatch;

    public K_2(InvocationRecord record, int version, int batchPeriodMillis, int maxInBatch) {
        this.record = record;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxInBatch = maxInBatch;
    }
}
