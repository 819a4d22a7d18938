// Stand-in for an internal of Firebase Cloud Messaging (not served) that the shrinker inlined into app.ads.CallbackHandler (no app
// path constructs it): only the members the code names, with trivial bodies.
package app.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingRequest {
    public final TaskCompletionSource resultSource = new TaskCompletionSource();
}
