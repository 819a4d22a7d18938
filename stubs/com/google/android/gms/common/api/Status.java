package com.google.android.gms.common.api;

import app.connection.ConnectionOutcome;

/**
 * Stands in for Play services' call status (not served): a status code (a) and the connection result
 * behind it (d), as app.install.AppInstallInfo reads them.
 */
public class Status {
    public final int a;
    public final ConnectionOutcome d;

    public Status(int a, ConnectionOutcome d) {
        this.a = a;
        this.d = d;
    }
}
