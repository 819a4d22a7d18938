package app.net;

import com.google.android.gms.internal.ads.B4;
import com.google.android.gms.internal.ads.K4_2;

import app.http.NetworkRequest;
import app.retry.TimeoutRetryPolicy;
import app.transport.RequestTransport;

public final class RetryingRequest extends B4 {
    public RetryingRequest(K4_2 k4, RequestTransport transport) {
        super(k4, transport);
    }

    /**
     * Overwrites the caller's settings on every request: 5000 ms timeout, 2 retries, server errors
     * retried, no caching.
     */
    @Override // com.google.android.gms.internal.ads.B4
    public final void a(NetworkRequest request) {
        request.retryPolicy = new TimeoutRetryPolicy(5000, 2);
        request.retryServerErrors = true;
        request.shouldCache = false;
        super.a(request);
    }
}
