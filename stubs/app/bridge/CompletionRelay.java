// Stand-in for an internal of kotlinx-coroutines-guava (Deferred.asListenableFuture) that the shrinker inlined into app.ads.CallbackHandler (no app
// path constructs it): only the members the code names, with trivial bodies.
package app.bridge;

import app.async.TaskJob;
import app.future.FutureCompleter;

public class CompletionRelay {
    public final FutureCompleter completer;
    public final int kind;
    public final TaskJob deferred;

    public CompletionRelay(FutureCompleter completer, int kind, TaskJob deferred) {
        this.completer = completer;
        this.kind = kind;
        this.deferred = deferred;
    }
}
