package com.google.android.gms.common.api.internal;

import app.resource.Session;

/**
 * Stands in for Play services' connection to one API (not served), as the API manager (d_2) keeps it
 * by API key: its client (b) and how many calls it has logged (l) (app.install.AppInstallInfo).
 */
public class D_2 {
    public Session b;
    public int l;
}
