package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welrator.skinland.App;

import app.cache.DiskCache;
import app.dispatch.SkinTaskRunner;
import app.net.SkinListListener;

/**
 * Error side of a skin list page request (SkinListViewModel): when the cache holds the page's
 * last answer, its skins go to the listener's onError together with the error (SkinTaskRunner
 * mode 3); without one the listener gets the error and a null list. kind 1 is the list page.
 */
public final class CacheErrorListener implements Response.ErrorListener {
    public final DiskCache cache;
    public final String url;
    public final SkinListListener listener;
    public final int kind;

    public CacheErrorListener(DiskCache cache, String url, SkinListListener listener, int kind) {
        this.cache = cache;
        this.url = url;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String cached = cache.read(url);
        if (cached == null) {
            listener.onError(error, null);
            return;
        }
        App.executor.execute(new SkinTaskRunner(cached, error, listener, 3));
    }
}
