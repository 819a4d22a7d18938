package app.dispatch;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Loads the bitmaps of skins on its executor (a pack row's preview skins), as
 * MultiCallback.collectBitmaps does: one entry per skin, null where a load failed. The shrinker merged
 * the push service's starter into the same name: its getInstance() answers that no wake lock is used.
 */
public class BackgroundStarter {
    private static final BackgroundStarter INSTANCE = new BackgroundStarter(null, null);

    public static BackgroundStarter getInstance() {
        return INSTANCE;
    }

    public boolean canUseWakeLock(Context context) {
        return false;
    }

    public final ImageCache cache;
    public final ExecutorService executor;

    public BackgroundStarter(ImageCache cache, ExecutorService executor) {
        this.cache = cache;
        this.executor = executor;
    }

    public Future loadItems(List items) {
        return executor.submit(() -> new MultiCallback(items, 0, cache).collectBitmaps());
    }
}
