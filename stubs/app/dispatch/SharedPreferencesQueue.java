// Stand-in for Firebase Messaging's shared-preferences queue (com.google.firebase.messaging, not
// served): a deque of entries that is written to one preference key, each entry followed by the
// separator.
package app.dispatch;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class SharedPreferencesQueue {
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;

    public SharedPreferencesQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator) {
        this.sharedPreferences = sharedPreferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}
