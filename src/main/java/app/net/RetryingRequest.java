/*
 * A RequestQueue that gives every request added to it a 5 s timeout and two retries, retries
 * server errors too, and turns caching off.
 */
package app.net;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class RetryingRequest extends RequestQueue {
    public RetryingRequest(Cache k4, Network transport) {
        super(k4, transport);
    }

    @Override // com.google.android.gms.internal.ads.B4
    public final Request add(Request request) {
        // Applied inside add, after the caller has built the request, so any retry policy or cache
        // flag set earlier is replaced.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldRetryServerErrors(true);
        request.setShouldCache(false);
        return super.add(request);
    }
}
