// Stand-in for an internal of kotlinx-coroutines-guava (Deferred.asListenableFuture) that the shrinker inlined into app.ads.CallbackHandler (no app
// path constructs it): only the members the code names, with trivial bodies.
package app.async;

public interface TaskJob {
    Object addCompletionHook(boolean onCancelling, CompletionHook hook);
}
