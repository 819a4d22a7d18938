// Stand-in for an internal of androidx.dynamicanimation (spring animation frame loop) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package callbacks;

import android.view.Choreographer;

public class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private final Runnable task;

    public FrameCallbackAdapter(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
