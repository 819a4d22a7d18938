/*
 * Single-method contract for an object that can be asked to show an interstitial.
 */
package app.navigation;

public interface InterstitialCallback {

    void showInterstitial();
}
