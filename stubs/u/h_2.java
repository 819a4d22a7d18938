// Stand-in for AndroidX Browser's ActivityOptions helper (not served): basic options.
package u;

import android.app.ActivityOptions;

public final class h_2 {
    public static ActivityOptions a() {
        return ActivityOptions.makeBasic();
    }
}
