package app.navigation;

import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_pick.QuariRoActivity;

import app.quariro.QuariRoStartupTask;

/**
 * host must be MainActivity for type 0 and QuariRoActivity otherwise. Work is handed to
 * runOnUiThread, so dispatch can be called from any thread.
 */
public final class ActivityRunner {
  public final int type;
  public final j.i_2 host;

  public ActivityRunner(j.i_2 host, int type) {
    this.type = type;
    this.host = host;
  }

  public final void dispatch() {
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
