package loader;

import app.ads.CallbackHandler;
import app.gallery.BitmapThumbHolder;
import app.gallery.DrawableThumbHolder;
import app.gallery.SkinItemHolder;
import app.gallery.SkinPreviewHolder;
import app.skin.model.SkinItem;
import holder.PhotoClickListener;
import payloads.FavoriteStatePayload;

/**
 * A partial row update (run on a background executor): binds the texts and the favourite state
 * again without reloading the picture. kind names the row: 2 thumbnail, 3 3D thumbnail, 4 stats
 * row, 5 3D stats row. A FavoriteStatePayload carries the new favourite state; otherwise the item's
 * own state is used.
 */
public final class PreviewLoadTask implements Runnable {
    public final PhotoClickListener holder;
    public final Object payload;
    public final int position;
    public final int kind;

    public PreviewLoadTask(PhotoClickListener holder, Object payload, int position, int kind) {
        this.holder = holder;
        this.payload = payload;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        SkinItem item;
        switch (kind) {
            case 2:
                item = ((DrawableThumbHolder) holder).item;
                break;
            case 3:
                item = ((BitmapThumbHolder) holder).item;
                break;
            case 4:
                item = ((SkinPreviewHolder) holder).pendingItem;
                break;
            default:
                item = ((SkinItemHolder) holder).pendingItem;
        }
        if (item == null) return;
        final boolean favorite = payload instanceof FavoriteStatePayload
                ? ((FavoriteStatePayload) payload).favorite : item.isFavorite();
        holder.itemView.post(() -> new CallbackHandler(23 + kind, holder).accept(favorite));
    }
}
