/*
 * Wraps one pack row's preview result in a Runnable so it can be queued; run passes the six
 * captured values, unchanged and in the same order, to the loader's showPreview.
 */
package packlist;

import java.util.List;

import app.skin.model.NorvaTra;
import holder.AdapterHolder;

/**
 * Hands a pack's loaded preview bitmaps to its loader for the row.
 */
public final class PackPreviewTask implements Runnable {
    /**
     * The references are fixed at construction, but the lists themselves are not copied.
     */
    public final PackPreviewLoader loader;
    public final AdapterHolder holder;
    public final List images;
    public final List previewItems;
    public final NorvaTra pack;
    public final List items;

    public PackPreviewTask(PackPreviewLoader loader, AdapterHolder holder, List images, List previewItems, NorvaTra pack, List items) {
        this.loader = loader;
        this.holder = holder;
        this.images = images;
        this.previewItems = previewItems;
        this.pack = pack;
        this.items = items;
    }

    @Override
    public void run() {
        loader.showPreview(holder, images, previewItems, pack, items);
    }
}
