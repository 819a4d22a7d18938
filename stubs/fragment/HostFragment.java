// Stand-in for an internal of androidx.fragment that the shrinker inlined into the app's dispatchers (no app path
// constructs it): only the members the code names, with trivial bodies.
package fragment;

import android.os.Bundle;

public class HostFragment {
    public Bundle savedState;
    public ChildManager childManager = new ChildManager();

    public static class ChildManager {
        public StateHolder stateHolder = new StateHolder();
    }

    public static class StateHolder {
        public void restoreState(Bundle state) {
        }
    }
}
