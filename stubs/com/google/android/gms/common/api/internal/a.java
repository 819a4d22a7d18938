package com.google.android.gms.common.api.internal;

/**
 * Stands in for Play services' API key (not served): the key under which the API manager keeps a
 * connection (app.install.AppInstallInfo).
 */
public final class a {
}
