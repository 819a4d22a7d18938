// Stand-in for an internal of androidx.dynamicanimation (spring animation frame loop) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package animation;

import collection.TimestampMap;
import compat.ListenerHolder;
import timing.ChoreographerHolder;

import com.welrator.skinland.view_models.BackgroundTask;

import java.util.ArrayList;

public class FrameScheduler {
    public FrameScheduler callbackHolder;
    public Object scheduler;
    public final ArrayList callbacks = new ArrayList();
    public final TimestampMap dueTimes = new TimestampMap();
    public boolean listDirty;
    public float durationScale = 1.0F;
    public final ListenerHolder scaleListenerHolder = new ListenerHolder();
    public final ChoreographerHolder choreographerHolder = new ChoreographerHolder();
    public BackgroundTask frameTask;
}
