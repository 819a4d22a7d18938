// Stand-in for an internal of androidx.dynamicanimation (spring animation frame loop) that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package collection;

import java.util.HashMap;

public class TimestampMap extends HashMap<Object, Long> {
}
