/*
 * Passes a successful response string to SwitchRunnable on App.executor with mode 5 and the
 * SkinsListener, and hands errors straight to that listener.
 */
package app.net;

import com.welrator.skinland.App;
import app.dispatch.SwitchRunnable;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SkinsCallback implements Response.Listener, Response.ErrorListener {
    public final SkinsListener listener;

    public SkinsCallback(SkinsListener skinsListener) {
        this.listener = skinsListener;
    }

    @Override // app.http.ResponseListener
    public void onResponse(Object obj) {
        String str = (String) obj;
        App.executor.execute(new SwitchRunnable(str, 5, this.listener));
    }

    @Override // app.http.ErrorListener
    public void onErrorResponse(VolleyError error) {
        // A null error is dropped, so in that case the listener hears of neither success nor
        // failure.
        if (error != null) {
            this.listener.onError(error);
        }
    }
}
