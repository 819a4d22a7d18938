package app.signals;

/**
 * Stands in for the signal WebView of Google Mobile Ads' internals (not served)
 * (app.adapters.MultiHandler).
 */
public class WebViewHolder {
}
