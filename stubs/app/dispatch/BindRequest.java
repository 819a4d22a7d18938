// Stand-in for Firebase Messaging's service bind request (com.google.firebase.messaging, not
// served): the intent handed to the service and the task its caller waits on.
package app.dispatch;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindRequest {
    public final Intent intent;
    public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
