/*
 * Sets which upload button is enabled each time a fragment view is created. SettingsDialog leaves
 * both as they are, and SkinListFragment enables the secondary one per AppConfig.allowUpload and
 * disables the primary. MySkinsFragment disables the secondary and may enable the primary, and any
 * other screen disables both.
 */
package app.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.utils.ui.view.UploadFab;

import app.ads.AppConfig;
import app.dialogs.SettingsDialog;
import app.fragments.MySkinsFragment;

/**
 * Toggles the enabled-state of the primary / secondary
 * upload FABs based on the screen whose view was just created.
 */
public final class DestinationChangeListener extends FragmentManager.FragmentLifecycleCallbacks {

    public final MainActivity activity;

    public DestinationChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager manager, Fragment screen, View view, Bundle savedState) {
        if (screen instanceof SettingsDialog) {
            return;
        }
        if (screen instanceof SkinListFragment) {
            activity.secondaryUploadFab.setEnabled(AppConfig.allowUpload);
            activity.uploadFab.setEnabled(false);
        } else {
            activity.secondaryUploadFab.setEnabled(false);
            if (screen instanceof MySkinsFragment) {
                // This runs only on a fresh creation, not a restore, and only once. enabledState
                // is set before posting, so a second callback within the 200 ms delay posts
                // nothing more.
                if (savedState == null && !activity.uploadFab.enabledState) {
                    UploadFab fab = activity.uploadFab;
                    fab.enabledState = true;
                    fab.postDelayed(fab.enabledRunnable, 200);
                }
            } else {
                activity.uploadFab.setEnabled(false);
            }
        }
    }
}
