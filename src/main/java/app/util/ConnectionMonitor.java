package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * Tracks whether the device is online. MainActivity registers it for connectivity changes with
 * its own context and filter; isConnectionOnline and connectionState follow each change.
 */
public final class ConnectionMonitor extends BroadcastReceiver {
    public final Context context;
    public final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public volatile boolean isConnectionOnline;
    /** The same online state under the names the screens read it by. */
    public volatile boolean connected, granted, enabled;
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();

    public ConnectionMonitor(Context context) {
        this.context = context;
        update();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        isConnectionOnline = info != null && info.isConnected();
        connected = granted = enabled = isConnectionOnline;
        connectionState.postValue(isConnectionOnline);
    }
}
