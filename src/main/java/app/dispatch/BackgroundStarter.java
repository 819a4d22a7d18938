package app.dispatch;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Loads the bitmaps of skins on its executor (a pack row's preview skins), as
 * MultiCallback.collectBitmaps does: one entry per skin, null where a load failed.
 */
public class BackgroundStarter {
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
