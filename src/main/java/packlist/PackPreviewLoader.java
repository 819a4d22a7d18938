package packlist;

import java.util.List;

import app.skin.model.NorvaTra;
import holder.AdapterHolder;

/**
 * Loads a pack row's preview: previewSource (a BackgroundStarter) loads the bitmaps of the pack's
 * first skins, then showPreview puts them in the row.
 */
public abstract class PackPreviewLoader {
    public final Object previewSource;

    protected PackPreviewLoader(Object previewSource) {
        this.previewSource = previewSource;
    }

    /**
     * Shows the loaded bitmaps (one per preview skin, null where a load failed) in the row. Runs on
     * the adapter's executor.
     */
    public abstract void showPreview(AdapterHolder holder, List images, List previewItems, NorvaTra pack, List items);
}
