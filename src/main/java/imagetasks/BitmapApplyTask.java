package imagetasks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.gallery.BitmapRequestListener;
import app.gallery.BitmapThumbHolder;
import app.gallery.GalleryAdapter;
import app.gallery.SkinItemHolder;
import app.ui.binding.BaseItemBinding;
import app.ui.binding.ListItemBindingBase;
import app.util.CursorUtil;
import bindings.ListenerBitmapBinding;
import holder.PhotoClickListener;
import listeneradapters.ListenerAdapter;
import listeneradapters.ListenerBitmapHolder;

/**
 * Turns a loaded skin texture into the row's picture (run on the adapter's executor) and puts it
 * on the row's binding on the main thread, when the row still shows the position it was loaded
 * for. The constructor picks the row: no extra argument for a thumbnail row, a byte for a card row,
 * a char for a listener-adapter row.
 */
public final class BitmapApplyTask implements Runnable {
    private static final int THUMB = 0;
    private static final int CARD = 1;
    private static final int LISTENER = 2;

    public final BitmapRequestListener listener;
    public final Bitmap bitmap;
    public final int row;

    public BitmapApplyTask(BitmapRequestListener listener, Bitmap bitmap) {
        this(listener, bitmap, THUMB);
    }

    public BitmapApplyTask(BitmapRequestListener listener, Bitmap bitmap, byte card) {
        this(listener, bitmap, CARD);
    }

    public BitmapApplyTask(BitmapRequestListener listener, Bitmap bitmap, char listenerRow) {
        this(listener, bitmap, LISTENER);
    }

    private BitmapApplyTask(BitmapRequestListener listener, Bitmap bitmap, int row) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.row = row;
    }

    @Override
    public void run() {
        PhotoClickListener holder = listener.holder;
        int position = listener.requestPosition;
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        int size = holder.itemView.getWidth() > 0 ? holder.itemView.getWidth() : Math.round(128 * density);
        Bitmap preview = (Bitmap) CursorUtil.renderPreview(bitmap, density, size, size, null, Boolean.TRUE).getFirst();
        Drawable picture = new BitmapDrawable(holder.itemView.getResources(), preview);
        Handler handler;
        if (row == THUMB) {
            handler = ((GalleryAdapter) ((BitmapThumbHolder) holder).owner.adapter).handler;
        } else if (row == CARD) {
            handler = ((GalleryAdapter) ((SkinItemHolder) holder).owner.adapter).handler;
        } else {
            handler = ((ListenerAdapter) ((ListenerBitmapHolder) holder).owner.adapter).handler;
        }
        handler.post(() -> {
            // A row rebound to another position in the meantime keeps its new picture.
            if (holder.position != position) {
                return;
            }
            if (row == THUMB) {
                ((BitmapThumbHolder) holder).ready = true;
                ((BaseItemBinding) listener.target).setImageDrawable(picture);
            } else if (row == CARD) {
                ((SkinItemHolder) holder).ready = true;
                ((ListItemBindingBase) listener.target).setImage(picture);
            } else {
                ((ListenerBitmapHolder) holder).ready = true;
                ((ListenerBitmapBinding) listener.target).setImage(picture);
            }
            listener.target.executePendingBindings();
        });
    }
}
