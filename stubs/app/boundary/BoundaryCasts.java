package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Stands in for the boundary cast of the WebView support library's internals (androidx.webkit,
 * boundary not served): a proxy of the interface over the handler (app.adapters.MultiHandler).
 */
public final class BoundaryCasts {
    public static Object castTo(Class cls, InvocationHandler handler) {
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, handler);
    }
}
