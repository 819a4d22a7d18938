/*
 * Receives values through d and applies each to MainActivity according to type. Types 0 and 6
 * toggle the secondary upload button, 1 to 5 write integer counts into navigation labels, and 7
 * tracks the selection mode. Any other type may call maybeShowAd or showInterstitialIfReady once
 * loading finishes. Only type 6 changes global state: it updates AppConfig.allowUpload and stores
 * it in SharedPreferences.
 */
package app.navigation;

import android.content.SharedPreferences;


import androidx.lifecycle.N_2;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;

import app.fragments.MySkinsFragment;
import app.state.AppState;
import app.ads.AppConfig;

/**
 * type picks which activity state is updated. value must be Boolean, Integer or AppState as
 * each case casts, or it throws.
 */
public final class MainStateObserver implements N_2 {
  public final MainActivity activity;
  public final int type;

  public MainStateObserver(MainActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override public final void d(Object value) {
    switch (type) {
      case 0 -> {
        boolean enabled = (Boolean) value;
        // The button is changed only while a SkinListFragment occupies the home container;
        // otherwise it is left as it is.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.container_main_home) instanceof SkinListFragment) {
          activity.secondaryUploadFab.setEnabled(enabled);
        }
      }
      case 1 -> activity.navCounterFirst.setText(String.valueOf((Integer) value));
      case 2 -> activity.navCounterSecond.setText(String.valueOf((Integer) value));
      case 3 -> activity.navSkinPacksCount.setText(String.valueOf((Integer) value));
      case 4 -> activity.navSkinItemsCount.setText(String.valueOf((Integer) value));
      case 5 -> activity.navFilterCount.setText(String.valueOf((Integer) value));
      case 6 -> {
        // toggle on/off of upload function
        boolean show = (Boolean) value;
        // A value equal to the current flag writes nothing, so a repeated true or false costs no
        // preferences write. After a change, the button follows the new value only if a
        // SkinListFragment is shown.
        if (AppConfig.allowUpload != show) {
          // sync variable with value
          AppConfig.allowUpload = show;
          SharedPreferences sp = com.bumptech.glide.e_2.f(activity.getApplicationContext());

          sp.edit().putBoolean("allowUpload", AppConfig.allowUpload).apply();
          if (activity.getSupportFragmentManager().findFragmentById(R.id.container_main_home) instanceof SkinListFragment) {
            activity.secondaryUploadFab.setEnabled(show);
          }
        }
      }
      case 7 -> {
        AppState stateValue = (AppState) value;
        // The search view is reset only on an actual mode change. The upload-button update below
        // runs for every value and disables the button just in Delete mode.
        if (activity.selectionMode != stateValue) {
          activity.selectionMode = stateValue;
          activity.resetSearchView();
        }
        // В режиме удаления блокировка кнопки upload
        if (activity.getSupportFragmentManager().findFragmentById(R.id.container_main_home) instanceof MySkinsFragment) {
          activity.uploadFab.setEnabled(stateValue != AppState.Delete);
        }
      }
      default -> {
        boolean loadingDone = (Boolean) value;
        if (loadingDone && activity.skinsViewModel.getSkinsLoaded().getValue() != null) {
          // This runs only when loading is done and the skins list has already been delivered. A
          // result of 1 or 2 for App.modeCount calls maybeShowAd, 3 calls showInterstitialIfReady,
          // and any other result does nothing.
          switch (A.g_2.d(App.modeCount)) {
            case 1, 2 -> activity.maybeShowAd();
            case 3 -> activity.showInterstitialIfReady();
          }
        }
      }
    }
  }
}
