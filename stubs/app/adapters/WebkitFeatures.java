package app.adapters;

/**
 * Stands in for the feature checks of the WebView support library's internals (androidx.webkit,
 * boundary not served): with no WebView provider, none is supported (app.adapters.MultiHandler).
 */
public enum WebkitFeatures {
    MESSAGE_PAYLOAD;

    public boolean isSupported() {
        return false;
    }
}
