// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): every load fills with an
// ad that shows nothing; showing it runs what a watched ad runs.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Hands the loaded ad over on the main thread, as every load here ends. */
    public static <AdT> void reportLoaded(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }
}
