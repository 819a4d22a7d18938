/*
 * Handles image load results for three holder kinds chosen by mode: BitmapThumbHolder (0),
 * SkinItemHolder (1) and ListenerBitmapHolder (any other value). On failure it marks the holder
 * ready and, if the binding still has pending bindings, posts a BackgroundTask to the owning
 * adapter's handler. On success it ignores results whose requestPosition no longer matches the
 * holder's position. Otherwise it hands the Bitmap to a BitmapApplyTask on the adapter's executor,
 * unless that executor is shut down. Both callbacks return true on every path.
 */
package app.gallery;

import android.graphics.Bitmap;

import com.welrator.skinland.view_models.BackgroundTask;

import d0.r_2;
import app.ui.binding.ListItemBindingBase;
import bindings.ListenerBitmapBinding;
import app.ui.binding.BaseItemBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import holder.PhotoClickListener;

public final class BitmapRequestListener extends listeners.ImageLoadListener {
    // 0: thumb holder, 1: card holder, other: listener adapter holder
    public final int mode;
    public final r_2 target;
    /**
     * The casts of holder and target below rely on mode matching what the creator passed;
     * BitmapThumbHolder, for example, passes 0 with its BaseItemBinding.
     */
    public final PhotoClickListener holder;

    public BitmapRequestListener(PhotoClickListener itemViewHolder, r_2 binding, int mode) {
        this.mode = mode;
        this.holder = itemViewHolder;
        this.target = binding;
    }

    @Override
    public final boolean onLoadFailed(GlideException failure, Object obj, Target imageTarget, boolean z) {
        if (this.mode == 0) {
            BitmapThumbHolder thumbHolder = (BitmapThumbHolder) this.holder;
            // Failure sets ready without checking the position, unlike success, and does not set
            // it itself.
            thumbHolder.ready = true;
            r_2 binding = (BaseItemBinding) this.target;
            // Each holder kind posts its own BackgroundTask code: 6, 8 or 10 here, against 5, 7
            // and 9 in DrawableRequestListener.
            if (binding.hasPendingBindings()) {
                ((GalleryAdapter) thumbHolder.owner.adapter).handler.post(new BackgroundTask(6, binding));
            }
            // Returning true tells Glide the failure is already handled, so the target's own
            // failure handling is not run.
            return true;
        }
        if (this.mode == 1) {
            SkinItemHolder cardHolder = (SkinItemHolder) this.holder;
            cardHolder.ready = true;
            r_2 binding = (ListItemBindingBase) this.target;
            if (binding.hasPendingBindings()) {
                ((GalleryAdapter) cardHolder.owner.adapter).handler.post(new BackgroundTask(8, binding));
            }
            return true;
        }
        listeneradapters.ListenerBitmapHolder bitmapHolder = (listeneradapters.ListenerBitmapHolder) this.holder;
        bitmapHolder.ready = true;
        r_2 binding = (ListenerBitmapBinding) this.target;
        if (binding.hasPendingBindings()) {
            ((listeneradapters.ListenerAdapter) bitmapHolder.owner.adapter).handler.post(new BackgroundTask(10, binding));
        }
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target imageTarget, DataSource source, boolean z) {
        int i = this.mode;
        if (i == 0) {
            Bitmap bitmap = (Bitmap) obj;
            BitmapThumbHolder bitmapThumbHolder = (BitmapThumbHolder) this.holder;
            int position = bitmapThumbHolder.position;
            HolderHost host = bitmapThumbHolder.owner;
            // ignore results for a position the holder no longer shows
            if (position == this.requestPosition) {
                imagetasks.BitmapApplyTask task = new imagetasks.BitmapApplyTask(this, bitmap);
                // Once the adapter's executor is shut down the result is dropped instead of
                // submitted.
                if (!((GalleryAdapter) host.adapter).executor.isShutdown()) {
                    ((GalleryAdapter) host.adapter).executor.execute(task);
                }
            }
        } else if (i == 1) {
            Bitmap bitmap2 = (Bitmap) obj;
            SkinItemHolder cardHolder = (SkinItemHolder) this.holder;
            int position2 = cardHolder.position;
            HolderHost host2 = cardHolder.owner;
            if (position2 == this.requestPosition) {
                // The extra (byte) 0 here and '\0' below only select different BitmapApplyTask
                // constructors for the card holder and the listener holder.
                imagetasks.BitmapApplyTask task2 = new imagetasks.BitmapApplyTask(this, bitmap2, (byte) 0);
                if (!((GalleryAdapter) host2.adapter).executor.isShutdown()) {
                    ((GalleryAdapter) host2.adapter).executor.execute(task2);
                }
            }
        } else {
            Bitmap bitmap3 = (Bitmap) obj;
            listeneradapters.ListenerBitmapHolder bitmapHolder = (listeneradapters.ListenerBitmapHolder) this.holder;
            int position3 = bitmapHolder.position;
            owners.OwnerRef ownerRef = bitmapHolder.owner;
            if (position3 == this.requestPosition) {
                imagetasks.BitmapApplyTask task3 = new imagetasks.BitmapApplyTask(this, bitmap3, '\0');
                if (!((listeneradapters.ListenerAdapter) ownerRef.adapter).executor.isShutdown()) {
                    ((listeneradapters.ListenerAdapter) ownerRef.adapter).executor.execute(task3);
                }
            }
        }
        return true;
    }

}
