package runner;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

import app.ads.CallbackHandler;
import app.gallery.BitmapThumbHolder;
import app.gallery.DrawableThumbHolder;
import app.gallery.SkinItemHolder;
import app.gallery.SkinPreviewHolder;
import app.skin.model.SkinItem;
import holder.PhotoClickListener;
import listeners.ImageLoadListener;

/**
 * Fills a list row for the item at position (run on a background executor). kind names the row: 7
 * thumbnail, 8 3D thumbnail, 9 stats row, 10 3D stats row. The texts and the favourite state are
 * bound on the main thread (CallbackHandler 25, 26, 27 and its default), and the picture is loaded
 * with the row's request listener, which puts it on the row when it is still showing position: the
 * preview image for plain rows, the skin texture for 3D rows.
 */
public final class ThumbnailTask implements Runnable {
    public final PhotoClickListener holder;
    public final int position;
    public final int kind;

    public ThumbnailTask(PhotoClickListener holder, int position, int kind) {
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        SkinItem item;
        ImageLoadListener listener;
        switch (kind) {
            case 7:
                item = ((DrawableThumbHolder) holder).item;
                listener = ((DrawableThumbHolder) holder).listener;
                break;
            case 8:
                item = ((BitmapThumbHolder) holder).item;
                listener = ((BitmapThumbHolder) holder).listener;
                break;
            case 9:
                item = ((SkinPreviewHolder) holder).pendingItem;
                listener = ((SkinPreviewHolder) holder).clickHandler;
                break;
            default:
                item = ((SkinItemHolder) holder).pendingItem;
                listener = ((SkinItemHolder) holder).clickHandler;
        }
        if (item == null) return;
        final boolean favorite = item.isFavorite();
        // Through the main looper, not the row's post: a post from this thread while the row is
        // being attached lands in a queue the view has already run, and the row keeps no title.
        new Handler(Looper.getMainLooper()).post(() -> new CallbackHandler(18 + kind, holder).accept(favorite));

        listener.requestPosition = position;
        RequestManager requestManager = Glide.with(holder.itemView.getContext().getApplicationContext());
        FutureTarget request = kind == 8 || kind == 10
                ? requestManager.asBitmap().load(item.getImgModel()).listener(listener).submit()
                : requestManager.load(item.getImgPreview()).listener(listener).submit();
        if (kind == 7) ((DrawableThumbHolder) holder).request = request;
        if (kind == 8) ((BitmapThumbHolder) holder).request = request;
    }
}
