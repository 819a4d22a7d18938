// Stand-in for AndroidX Browser's CustomTabsIntent (not served): the view intent and its start options.
package u;

import android.content.Intent;
import android.os.Bundle;

public final class k {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public k(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
