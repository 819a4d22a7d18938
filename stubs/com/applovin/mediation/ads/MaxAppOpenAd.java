// Stand-in for the AppLovin SDK (com.applovin, not served): ads never fill.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** An app-open ad whose loads report a no-fill error to its listener. */
public final class MaxAppOpenAd {

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdListener l = listener;
            if (l != null) l.onAdLoadFailed(adUnitId, new MaxError() {
            });
        });
    }
}
