// Stand-in for the AppLovin adapter of Google Mobile Ads mediation (not served): a type the shared
// callback names. No app path constructs it.
package com.google.ads.mediation.applovin;

public interface e_2 {
    void onInitializeSuccess();
}
