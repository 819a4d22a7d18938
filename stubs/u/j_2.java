// Stand-in for AndroidX Browser's API 34 helper (not served): sets whether the caller's identity is
// shared with the launched browser.
package u;

import android.app.ActivityOptions;

public final class j_2 {
    public static void a(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
