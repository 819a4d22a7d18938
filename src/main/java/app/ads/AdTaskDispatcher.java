package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Small fixed replies shared by unrelated callers; kind picks one. As a request's error listener
 * (1: remote config, 17 and 19: fire-and-forget counters) it logs the error and nothing else. As a
 * continuation of a message-delivery task it ends the chain with a fixed result code: 2 gives 403
 * (sent after the fallback bind), 3 gives -1 (sent by binding).
 */
public final class AdTaskDispatcher implements Response.Listener, Response.ErrorListener, Continuation {

    public final int kind;

    public AdTaskDispatcher(int kind) {
        this.kind = kind;
    }

    /** As a fire-and-forget counter's response listener (17): the answer needs no handling. */
    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("AdTaskDispatcher", "request " + kind + " failed", error);
    }

    @Override
    public Object then(Task task) {
        return kind == 2 ? 403 : -1;
    }
}
