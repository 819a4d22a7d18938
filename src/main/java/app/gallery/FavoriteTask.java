/*
 * Toggles the favorite state of a SkinItem for one of two adapters. favorite true means the item
 * is being removed and false means it is being added. Adding first reports the item and raises its
 * favorite count, at most once per id while App.favoritedIds holds it. With GalleryAdapter (mode
 * 0) it launches a FavoriteUpdateBlock on the IO scheduler, observes the PendingResult and posts
 * an ItemChangeNotifier. With ListenerAdapter (mode 1) it forwards DelFav or AddFav to the
 * adapter's listener.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.App;

import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;
import app.skin.model.SkinItem;
import results.PendingResult;

public final class FavoriteTask implements Runnable {
    // 0: list adapter target, 1: listener adapter target
    public final int mode;
    public final RecyclerView.Adapter target;
    public final boolean favorite;
    public final SkinItem item;
    public final int position;

    public FavoriteTask(GalleryAdapter itemListAdapter, boolean z, SkinItem contentItem, int i) {
        this.mode = 0;
        this.target = itemListAdapter;
        this.favorite = z;
        this.item = contentItem;
        this.position = i;
    }

    public FavoriteTask(listeneradapters.ListenerAdapter listenerAdapter, boolean z, int i, SkinItem contentItem) {
        this.mode = 1;
        this.target = listenerAdapter;
        this.favorite = z;
        this.position = i;
        this.item = contentItem;
    }

    @Override
    public final void run() {
        boolean z = this.favorite;
        RecyclerView.Adapter itemAdapter = this.target;
        SkinItem contentItem = this.item;
        int i = this.position;
        if (this.mode == 0) {
            GalleryAdapter adapter = (GalleryAdapter) itemAdapter;
            if (z) {
                PendingResult result = new PendingResult();
                schedulers.DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
                // FavoriteUpdateBlock gets 1 for removal and 0 for addition; 3 is passed to launch
                // unchanged.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(schedulers.IoScheduler.instance), null, new favorites.FavoriteUpdateBlock(contentItem, result, null, 1), 3);
                // FavoriteCallback either stores the returned item at position or zeroes the local
                // item's favorite fields.
                result.observe(new FavoriteCallback(adapter, i, contentItem));
            } else {
                // favoritedIds stops repeated counting: a count of "12" becomes "13" only on the
                // first add of this id, and later adds skip both the stats call and the increment.
                // getFavorites must hold a decimal integer, or parseInt throws
                // NumberFormatException.
                if (!App.favoritedIds.get(contentItem.getIntId())) {
                    stats.FavoriteStats.registerFavorite(contentItem.getWebIdInt());
                    App.favoritedIds.put(contentItem.getIntId(), true);
                    contentItem.setFavorites(String.valueOf(Integer.parseInt(contentItem.getFavorites()) + 1));
                }
                PendingResult result = new PendingResult();
                schedulers.DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(schedulers.IoScheduler.instance), null, new favorites.FavoriteUpdateBlock(contentItem, result, null, 0), 3);
                result.observe(new callbacks.FavoriteAddedCallback(i, adapter));
            }
            // Posted to the adapter's handler so notifyItemChanged runs there, carrying the new
            // state as !z.
            adapter.handler.post(new ItemChangeNotifier(adapter, i, z));
            return;
        }
        // Mode 1 leaves the update to the listener and posts no change notification.
        if (z) {
            ((listeneradapters.ListenerAdapter) itemAdapter).listener.onItemAction(i, contentItem, common.ItemAction.DelFav);
            return;
        }
        if (!App.favoritedIds.get(contentItem.getIntId())) {
            stats.FavoriteStats.registerFavorite(contentItem.getWebIdInt());
            App.favoritedIds.put(contentItem.getIntId(), true);
            contentItem.setFavorites(String.valueOf(Integer.parseInt(contentItem.getFavorites()) + 1));
        }
        ((listeneradapters.ListenerAdapter) itemAdapter).listener.onItemAction(i, contentItem, common.ItemAction.AddFav);
    }

}
