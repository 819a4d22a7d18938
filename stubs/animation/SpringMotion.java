// Stand-in for an internal of androidx.dynamicanimation (spring animation frame loop) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package animation;

import java.util.ArrayList;

public class SpringMotion {
    private static final FrameScheduler SCHEDULER = new FrameScheduler();

    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public SpringModel spring = new SpringModel();
    public long lastFrameTime;
    public boolean skipRequested;
    public boolean running;
    public final ArrayList endListeners = new ArrayList();

    public static FrameScheduler getScheduler() {
        return SCHEDULER;
    }

    public void applyValue(float value) {
    }
}
