package app.navigation;

import android.view.View;
import android.widget.Toast;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;

import app.dialogs.UploadDialog;
import app.dialogs.UploadRulesDialog;
import app.fragments.MySkinsFragment;
import app.sheets.SmallBottomSheet;
import app.ads.AppConfig;

/**
 * action 1 opens the small sheet, 0 starts upload, and any other value scrolls the current list to
 * the top.
 */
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
        // The sheet opens only while MySkinsFragment is the shown fragment and its activity is not
        // finishing.
        s0.t_2 fragment = activity.n().C(R.id.nav_host_fragment_content_main);
        if (fragment instanceof MySkinsFragment ownerFragment &&
            ownerFragment.z() && ownerFragment.o() != null &&
            !ownerFragment.o().isFinishing()) {
          new SmallBottomSheet().f0(ownerFragment.p(),
              "SmallBottomSheet");
        }
      }
      case 0 -> {
        s0.l_2 uploadDialog;
        // With upload off, only a toast appears. The secondary FAB call runs in all three
        // branches.
        if (AppConfig.allowUpload) {
          if (App.uploadRules) {
            uploadDialog = new UploadDialog();
            uploadDialog.d0(false);
            uploadDialog.f0(activity.n(), "UploadDialog");
            activity.secondaryUploadFab.g();
          } else {
            uploadDialog = new UploadRulesDialog();
            uploadDialog.d0(true);
            uploadDialog.f0(activity.n(), "UploadRulesDialog");
            activity.secondaryUploadFab.g();
          }
        } else {
          Toast.makeText(activity.getApplicationContext(),
              activity.getString(R.string.disable_upload_slowmode), Toast.LENGTH_SHORT).show();
          activity.secondaryUploadFab.g();
        }
      }
      default -> {
        s0.t_2 fragment = activity.n().C(R.id.nav_host_fragment_content_main);
        // Non-list fragments skip the scroll, but the app bar and FABs still collapse.
        if (fragment instanceof ListEventListener) {
          ((ListEventListener) fragment).scrollToTop();
        }
        activity.collapseAppBarAndFabs();
      }
    }
  }
}
