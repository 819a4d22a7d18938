package app.holders;

/**
 * Stands in for the message-port wrapper of the WebView support library's internals
 * (androidx.webkit, boundary not served) (app.adapters.MultiHandler, kind 28).
 */
public final class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind, boolean flag) {
        this.kind = kind;
    }
}
