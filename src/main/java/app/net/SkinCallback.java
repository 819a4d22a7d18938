/*
 * Passes a skin-list response string to SkinTaskRunner on App.executor for parsing, and hands
 * errors straight to the listener without a list.
 */
package app.net;

import com.welrator.skinland.App;

import app.dispatch.SkinTaskRunner;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SkinCallback implements Response.Listener, Response.ErrorListener {
    public final SkinListListener listener;

    public SkinCallback(SkinListListener loadCallback) {
        this.listener = loadCallback;
    }

    @Override
    public void onResponse(Object obj) {
        String str = (String) obj;
        App.executor.execute(new SkinTaskRunner(str, null, this.listener, 3));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The list is passed as null, and a null error is forwarded unchanged.
        this.listener.onError(error, null);
    }
}
