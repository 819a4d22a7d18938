// Stand-in for AndroidX Browser's CustomTabsSession (not served): its callback binder and the
// browser component it is bound to.
package u;

import android.content.ComponentName;

public final class n_2 {
    public final f_2 c;
    public final ComponentName d;

    public n_2(f_2 callback, ComponentName component) {
        this.c = callback;
        this.d = component;
    }
}
