// Stand-in for an internal of androidx.activity that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package activity;

public class RunOnceHolder {
    public Object listener;
    public Runnable pending;
}
