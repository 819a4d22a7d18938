/*
 * Tells GalleryAdapter that a single row changed, passing a FavoriteStatePayload so the adapter's
 * payload-aware bind receives the new favorite state.
 */
package app.gallery;

public final class ItemChangeNotifier implements Runnable {
    public final GalleryAdapter adapter;
    public final int position;
    public final boolean hidden;

    public ItemChangeNotifier(GalleryAdapter itemListAdapter, int i, boolean z) {
        this.adapter = itemListAdapter;
        this.position = i;
        this.hidden = z;
    }

    @Override
    public final void run() {
        // hidden is inverted: FavoriteTask passes true when removing, so the payload carries
        // favorite false.
        boolean z = !this.hidden;
        payloads.FavoriteStatePayload payload = new payloads.FavoriteStatePayload();
        payload.favorite = z;
        this.adapter.notifyItemChanged(this.position, payload);
    }

}
