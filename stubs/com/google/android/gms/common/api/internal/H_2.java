package com.google.android.gms.common.api.internal;

import android.os.Bundle;

/**
 * Stands in for the connection callbacks of Play services' internals (not served): suspended,
 * connected (app.adapters.MultiHandler).
 */
public interface H_2 {
    void n(int cause);

    void o(Bundle hint);
}
