package com.google.android.gms.common.api.internal;

import app.connection.ConnectionStatus;

/**
 * Stands in for the connection-failed listener of Play services' internals (not served)
 * (app.adapters.MultiHandler).
 */
public interface j_2 {
    void l(ConnectionStatus result);
}
