package app.network.stack;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack of both Volley queues (App.requestQueue and Glide's). It sends each URL as the
 * code wrote it, unless the system property "skinland.server" holds a base URL such as
 * "http://127.0.0.1:8080": then scheme, host and port are replaced by that base and path and
 * query are kept, so every host in the code reaches that one server.
 */
public final class ConnectionStack extends HurlStack {
    public static final String SERVER_SETTING = "skinland.server";

    public ConnectionStack() {
        super(ConnectionStack::rewrite);
    }

    public static String rewrite(String url) {
        String base = System.getProperty(SERVER_SETTING);
        int hostStart = url.indexOf("://");
        if (base == null || base.isEmpty() || hostStart < 0) {
            return url;
        }
        int pathStart = hostStart + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(pathStart);
    }
}
