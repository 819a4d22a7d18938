package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stands in for an ad-event receiver of Google Mobile Ads' internals (not served) that a banner
 * listener forwards a failed load to (app.navigation.AdBannerAttacher): j4 wraps the error, g4
 * receives it; the error is dropped.
 */
public class Jo {
    public static Object j4(LoadAdError error) {
        return error;
    }

    public void g4(Object error) {
    }
}
