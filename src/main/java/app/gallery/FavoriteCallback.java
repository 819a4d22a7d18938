/*
 * Serves two roles chosen by the constructor. Built from E9 and an Entry, its execute inserts the
 * entry one slot after position into the PositionQueue held in E9's d field. Built from a
 * GalleryAdapter and a SkinItem, its accept receives the item returned by the favorite update.
 * Each method casts owner and item to the types of its own constructor, so calling the other
 * role's method throws ClassCastException.
 */
package app.gallery;

import com.google.android.gms.internal.ads.E9;

import app.skin.model.SkinItem;
import queues.PositionQueue;

public final class FavoriteCallback implements work.Executable, app.results.ActivityResultListener {
    public final Object owner;
    public final Object item;
    public final int position;

    public FavoriteCallback(E9 e9, entries.Entry entry, int i) {
        this.owner = e9;
        this.item = entry;
        this.position = i;
    }

    @Override
    public final Object execute() {
        ((PositionQueue) ((E9) this.owner).d).insertAt((entries.Entry) this.item, this.position + 1, false);
        return null;
    }

    @Override
    public final void accept(Object obj) {
        GalleryAdapter adapter = (GalleryAdapter) this.owner;
        SkinItem contentItem = (SkinItem) this.item;
        SkinItem stored = (SkinItem) obj;
        // A non-null result replaces the entry at position in adapter.items with the returned
        // item.
        if (stored != null) {
            adapter.items.set(this.position, stored);
            return;
        }
        // A null result leaves the list unchanged and zeroes the local item's id, in-favorites
        // flag and favorite time.
        contentItem.setId(0L);
        contentItem.setInFavs(0);
        contentItem.setFavTime(0L);
    }

    public FavoriteCallback(GalleryAdapter itemListAdapter, int i, SkinItem contentItem) {
        this.owner = itemListAdapter;
        this.position = i;
        this.item = contentItem;
    }

}
