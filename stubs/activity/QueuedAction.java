// Stand-in for an internal of androidx.activity that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package activity;

public class QueuedAction {
    public Runnable action;

    public static void runQueued(QueuedAction queued) {
        if (queued.action != null) {
            queued.action.run();
        }
    }
}
