/*
 * Handles taps on the main screen's floating buttons, with action choosing the behaviour. Action 1
 * opens a SmallBottomSheet over the My Skins list and 0 starts the upload flow. Any other value
 * scrolls the current list to the top and collapses the app bar and buttons. The branches read the
 * fragment in the home container and the global AppConfig and App flags, and change no state of
 * their own.
 */
package app.navigation;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;

import app.dialogs.UploadDialog;
import app.dialogs.UploadRulesDialog;
import app.fragments.MySkinsFragment;
import app.sheets.SmallBottomSheet;
import app.ads.AppConfig;

public final class FabClickListener implements View.OnClickListener {
  public final int action;
  public final MainActivity activity;

  public FabClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    switch (action) {
      case 1 -> {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        // The sheet appears only when the home container holds an attached MySkinsFragment whose
        // activity is not finishing; otherwise the tap does nothing. It is shown on the fragment's
        // child manager, so it belongs to that fragment.
        if (fragment instanceof MySkinsFragment ownerFragment &&
            ownerFragment.isAdded() && ownerFragment.getActivity() != null &&
            !ownerFragment.getActivity().isFinishing()) {
          new SmallBottomSheet().show(ownerFragment.getChildFragmentManager(),
              "SmallBottomSheet");
        }
      }
      case 0 -> {
        DialogFragment uploadDialog;
        // With uploads off, only a toast is shown. With uploads on, App.uploadRules picks the
        // non-cancelable UploadDialog or the cancelable UploadRulesDialog. Every path ends by
        // calling showFab on the secondary upload button.
        if (AppConfig.allowUpload) {
          if (App.uploadRules) {
            uploadDialog = new UploadDialog();
            uploadDialog.setCancelable(false);
            uploadDialog.show(activity.getSupportFragmentManager(), "UploadDialog");
            activity.secondaryUploadFab.showFab();
          } else {
            uploadDialog = new UploadRulesDialog();
            uploadDialog.setCancelable(true);
            uploadDialog.show(activity.getSupportFragmentManager(), "UploadRulesDialog");
            activity.secondaryUploadFab.showFab();
          }
        } else {
          Toast.makeText(activity.getApplicationContext(),
              activity.getString(R.string.disable_upload_slowmode), Toast.LENGTH_SHORT).show();
          activity.secondaryUploadFab.showFab();
        }
      }
      default -> {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container_main_home);
        // Only a fragment implementing ListEventListener is scrolled, but the app bar and buttons
        // collapse in every case.
        if (fragment instanceof ListEventListener) {
          ((ListEventListener) fragment).scrollToTop();
        }
        activity.collapseAppBarAndFabs();
      }
    }
  }
}
