/*
 * Routes a dialog button press to one of four actions chosen by type. It casts the stored data to
 * the receiver that action needs; the dialog and pressed-button index are ignored.
 */
package app.navigation;

import android.content.DialogInterface;

import com.welrator.skinland.App;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_norvatra.NorvaTraActivity;

import app.fragments.FavoritesTask;
import app.fragments.MySkinsFragment;
import app.quariro.QuariRoFragment;

/**
 * type fixes data's class: MainActivity for 0, MySkinsFragment for 1, QuariRoFragment for 2,
 * NorvaTraActivity otherwise. A mismatch throws.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int type;
  public final Object data;

  public DialogClickListener(int type, Object data) {
    this.type = type;
    this.data = data;
  }

  /**
   * Type 1 submits a FavoritesTask of type 1 to App.executor instead of running it inside the
   * click callback. The other branches call straight into the owner activity, fragment or its view
   * model.
   */
  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (type) {
      case 0 -> {
        MainActivity ownerActivity = (MainActivity) data;
        ownerActivity.openPlayStore();
      }
      case 1 -> {
        MySkinsFragment ownerFragment = (MySkinsFragment) data;
        App.executor.execute(new FavoritesTask(ownerFragment, 1));
      }
      case 2 -> {
        QuariRoFragment uploadFragment = (QuariRoFragment) data;
        uploadFragment.viewModel.clearAllSkins();
      }
      default -> {
        NorvaTraActivity ownerActivity = (NorvaTraActivity) data;
        ownerActivity.viewModel.clearNorvaTra();
      }
    }
  }
}
