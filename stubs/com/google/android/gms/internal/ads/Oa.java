package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stands in for the media-view delegate of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public interface Oa {
    void u0(Object wrappedScaleType) throws RemoteException;
}
