package app.adapters;

/**
 * Stands in for the JavaScript reply proxy of the WebView support library's internals
 * (androidx.webkit, boundary not served) (app.adapters.MultiHandler).
 */
public class ReplyProxy {
}
