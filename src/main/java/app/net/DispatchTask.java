/*
 * A Runnable whose mode, fixed at construction, picks one of several unrelated one-shot jobs to
 * run when an executor invokes it. Mode 0 builds the temp folder path under the public Pictures
 * directory and passes it on. Mode 3 reloads the saved count in MainViewModel, mode 4 sets a
 * static flag to true and logs it, and mode 1 does nothing.
 */
package app.net;

import android.os.Environment;

import com.applovin.impl.n7;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.welrator.skinland.view_models.MainViewModel;
import com.onesignal.N0_2;
import com.onesignal.n1_2;

import app.skin.storage.SkinImageStorage;

import java.io.File;

public final class DispatchTask implements Runnable {
    public final int mode;

    public DispatchTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SkinImageStorage.TEMP_FOLDER_PATH);
                com.bumptech.glide.c_2.v(file);
                break;
            case 1:
                break;
            // Modes above 4 and negative modes only read a static field and discard it. Placing
            // default before cases 2 to 4 does not change which case runs.
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a_3;
                break;
            case 2:
                n7.c();
                break;
            case 3:
                MainViewModel.loadSavedCount();
                break;
            case 4:
                N0_2.d = true;
                n1_2.a(6, "OSFocusHandler setting stop state: true", null);
                break;
        }
    }

    private final void reset() {
    }
}
