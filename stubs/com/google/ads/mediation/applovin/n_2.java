// Stand-in for the AppLovin adapter of Google Mobile Ads mediation (not served): a type the shared
// callback names. No app path constructs it.
package com.google.ads.mediation.applovin;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;

public class n_2 implements MaxAdListener {
    public MaxAppOpenAd c;

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
