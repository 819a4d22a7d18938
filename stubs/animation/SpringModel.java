// Stand-in for an internal of androidx.dynamicanimation (spring animation frame loop) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package animation;

import physics.MotionState;

public class SpringModel {
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;

    public MotionState update(double value, double velocity, long deltaTime) {
        MotionState state = new MotionState();
        state.value = (float) finalPosition;
        return state;
    }
}
