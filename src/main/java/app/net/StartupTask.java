/*
 * Startup work for App, chosen by mode. Mode 0 passes on the Downloads folder of the app's
 * external files directory. Any other mode reads the device's total memory and sets App.adsLoaded
 * from it.
 */
package app.net;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.welrator.skinland.App;

import java.io.File;

public final class StartupTask implements Runnable {
    public final int mode;
    public final App app;

    public StartupTask(App app, int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = App.modeCount;
                Context applicationContext = this.app.getApplicationContext();
                // getExternalFilesDir can return null when external storage is unavailable. new
                // File(null, ".") then names a path relative to the working directory.
                File filesDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(filesDir, ".");
                com.bumptech.glide.c_2.v(file);
                break;
            default:
                int i2 = App.modeCount;
                ActivityManager activityManager = (ActivityManager) this.app.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                // getMemoryInfo fills the passed object in place, which is why totalMem is read
                // from memoryInfo afterwards.
                activityManager.getMemoryInfo(memoryInfo);
                // True on devices with less than 2 GB of total memory
                App.adsLoaded = memoryInfo.totalMem < 2147483648L;
                break;
        }
    }
}
