package app.dispatch;

import android.content.Intent;

/** A service that handles each started intent off the main thread and is told when one is done. */
public interface IntentHandler {
    void handleIntent(Intent intent);

    void finish(Intent intent);
}
