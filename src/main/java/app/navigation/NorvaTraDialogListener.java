/*
 * Button listener for dialogs whose press needs no handling: type is stored, but both branches of
 * the switch are empty.
 */
package app.navigation;

import android.content.DialogInterface;

public final class NorvaTraDialogListener implements DialogInterface.OnClickListener {
  public final int type;

  public NorvaTraDialogListener(int type) {
    this.type = type;
  }

  private void onDialogDismiss(DialogInterface dialog, int which) {
  }

  // Ничего не делает: диалог закрывается сам
  @Override public final void onClick(DialogInterface dialog, int which) {
    switch (type) {
      case 0 -> {
      }
      default -> {
      }
    }
  }

}
