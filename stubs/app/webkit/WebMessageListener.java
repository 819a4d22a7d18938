package app.webkit;

import android.net.Uri;
import android.webkit.WebView;

import app.adapters.ReplyProxy;

/**
 * Stands in for the web-message listener of the WebView support library's internals
 * (androidx.webkit, boundary not served) (app.adapters.MultiHandler).
 */
public interface WebMessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame,
            ReplyProxy replyProxy);
}
