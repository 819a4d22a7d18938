// Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served): every load fills with an
// ad that shows nothing; showing it runs what a watched ad runs.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
