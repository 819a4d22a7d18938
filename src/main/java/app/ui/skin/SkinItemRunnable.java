package app.ui.skin;

import com.welrator.skinland.App;

import app.skin.model.SkinItem;

/**
 * Writes a changed skin row on App.executor. Kind 1 stores the blocked flag set after the server
 * refused the skin; a skin without a local row is left alone.
 */
public final class SkinItemRunnable implements Runnable {
    public final SkinItem item;
    public final int kind;

    public SkinItemRunnable(SkinItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && item.getId() > 0) {
            App.roomDb.getSkinItemDao().updateSkinItem(item);
        }
    }
}
