package app.webkit;

/**
 * Stands in for the web message of the WebView support library's internals (androidx.webkit,
 * boundary not served) (app.adapters.MultiHandler).
 */
public class WebMessage {
    public final Object data;

    public WebMessage(String data) {
        this.data = data;
    }

    public WebMessage(byte[] data) {
        this.data = data;
    }
}
