/*
 * Reacts to the completion callback by scheduling follow-up work on the host's UI thread. Type 0
 * posts a MainRunnable of type 3, which reaches that runnable's default branch and calls
 * showInterstitialIfReady. Any other type posts a QuariRoStartupTask of type 1.
 */
package app.navigation;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_pick.QuariRoActivity;

import app.quariro.QuariRoStartupTask;

/**
 * host must be MainActivity for type 0 and QuariRoActivity otherwise. Work is handed to
 * runOnUiThread, so onInitializationComplete can be called from any thread.
 */
public final class ActivityRunner implements OnInitializationCompleteListener {
  public final int type;
  public final AppCompatActivity host;

  public ActivityRunner(AppCompatActivity host, int type) {
    this.type = type;
    this.host = host;
  }

  @Override
  public final void onInitializationComplete(InitializationStatus status) {
    // The default branch is written first but runs only for non-zero types. Arrow cases do not
    // fall through, so each callback posts exactly one task.
    switch (type) {
      default -> {
        QuariRoActivity ownerActivity = (QuariRoActivity) host;
        ownerActivity.runOnUiThread(new QuariRoStartupTask(ownerActivity, 1));
      }
      case 0 -> {
        MainActivity ownerActivity = (MainActivity) host;
        ownerActivity.runOnUiThread(new MainRunnable(ownerActivity, 3));
      }
    }
  }
}
