/*
 * Runs one main-screen job chosen by type. Type 0 refreshes the menu, insets and upload-button
 * state, then posts type 1 to delayedHandler, which resizes the sort spinner to its selected view.
 * Type 2 hands MobileAds.a an ActivityRunner of type 0, whose onInitializationComplete posts type
 * 3.
 */
package app.navigation;

import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.utils.ui.view.UploadFab;

import app.ads.AppConfig;

public final class MainRunnable implements Runnable {
  public final int type;
  public final MainActivity activity;

  public MainRunnable(MainActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override public final void run() {
    switch (type) {
      default -> activity.showInterstitialIfReady();
      case 2 -> MobileAds.a(activity.getApplicationContext(), new ActivityRunner(activity, 0));
      case 1 -> {
        TextView spinnerView = (TextView) activity.sortSpinner.getSelectedView();
        if (spinnerView != null) {
          activity.adjustSpinnerWidth(spinnerView);
        }
      }
      case 0 -> {
        activity.invalidateOptionsMenu();
        activity.binding.f.requestApplyInsets();
        activity.delayedHandler.post(new MainRunnable(activity, 1));
        UploadFab uploadFab = activity.secondaryUploadFab;
        boolean state = AppConfig.allowUpload;
        // The state is written and enabledRunnable posted after 200 ms only when
        // AppConfig.allowUpload differs from the button's state, so repeated runs queue no extra
        // updates.
        if (uploadFab.enabledState != state) {
          uploadFab.enabledState = state;
          uploadFab.postDelayed(uploadFab.enabledRunnable, 200);
        }
      }
    }
  }
}
