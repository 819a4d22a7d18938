package app.webkit;

/**
 * Stands in for the web message of the WebView support library's internals (androidx.webkit,
 * boundary not served) (app.adapters.MultiHandler).
 */
public class WebMessage {
    public final Object data;
    public final app.holders.ValueHolder[] ports;

    public WebMessage(String data, app.holders.ValueHolder[] ports) {
        this.data = data;
        this.ports = ports;
    }

    public WebMessage(byte[] data, app.holders.ValueHolder[] ports) {
        this.data = data;
        this.ports = ports;
    }
}
