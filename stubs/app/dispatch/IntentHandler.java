// Stand-in for Firebase messaging's intent service internals (Firebase is not served): the calls the
// shared dispatchers make. No app path constructs it.
package app.dispatch;

import android.content.Intent;

public class IntentHandler {
    public void handleIntent(Intent intent) {
    }

    public void finish(Intent intent) {
    }
}
