// Stand-in for an internal of androidx.dynamicanimation (spring animation frame loop) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package compat;

public class ListenerHolder {
    public Object listener;
}
