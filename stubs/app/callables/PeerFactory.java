package app.callables;

import app.adapters.ReplyProxy;

import java.util.concurrent.Callable;

/**
 * Stands in for the peer factory of the WebView support library's internals (androidx.webkit,
 * boundary not served) (app.adapters.MultiHandler, kind 2: a reply proxy).
 */
public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object target;

    public PeerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        return new ReplyProxy();
    }
}
