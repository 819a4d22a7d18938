/*
 * Handles Drawable load results for DrawableThumbHolder (mode 0), SkinPreviewHolder (1) and
 * ListenerDrawableHolder (any other value). On success, if the holder still shows requestPosition,
 * it marks the holder ready and writes the Drawable into a field of the binding. It then sets that
 * field's dirty bit under the binding's lock, notifies property 10 and requests a rebind, and
 * posts a BackgroundTask to the adapter's handler if bindings are still pending. Unlike
 * BitmapRequestListener, it updates the binding directly instead of going through an executor.
 * Failures only mark the holder ready and post the same task, and every path returns true.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.welrator.skinland.view_models.BackgroundTask;

import d0.r_2;
import app.ui.binding.AltItemBindingBase;
import app.ui.binding.AltItemBindingImpl;
import app.ui.binding.ItemBaseBinding2;
import app.ui.binding.ItemSkinLatestBinding;
import bindings.ListenerDrawableBinding;
import bindings.ListenerDrawableBindingImpl;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import holder.PhotoClickListener;

public final class DrawableRequestListener extends listeners.ImageLoadListener {
    // 0: thumb holder, 1: card holder, other: listener adapter holder
    public final int mode;
    public final r_2 target;
    public final PhotoClickListener holder;

    public DrawableRequestListener(PhotoClickListener itemViewHolder, r_2 binding, int mode) {
        this.mode = mode;
        this.holder = itemViewHolder;
        this.target = binding;
    }

    /**
     * Success path for mode 0. A stale result leaves both ready and the binding untouched.
     */
    private boolean setDrawableOnHolder(Object obj, Object obj2, Target imageTarget, DataSource source, boolean z) {
        Drawable drawable = (Drawable) obj;
        DrawableThumbHolder thumbHolder = (DrawableThumbHolder) this.holder;
        // ignore results for a position the holder no longer shows
        if (thumbHolder.position == this.requestPosition) {
            thumbHolder.ready = true;
            ItemSkinLatestBinding bindingImpl = (ItemSkinLatestBinding) this.target;
            bindingImpl.rightIcon = drawable;
            synchronized (bindingImpl) {
                // Mode 0 uses dirty bit 2 with rightIcon; the other two modes use bit 8.
                bindingImpl.dirtyFlags |= 2L;
            }
            bindingImpl.notifyPropertyChanged(10);
            bindingImpl.requestRebind();
            if (((ItemBaseBinding2) this.target).hasPendingBindings()) {
                Handler handler = ((GalleryAdapter) ((DrawableThumbHolder) this.holder).owner.adapter).handler;
                ItemBaseBinding2 thumbBinding = (ItemBaseBinding2) this.target;
                handler.post(new BackgroundTask(5, thumbBinding));
                return true;
            }
        }
        return true;
    }

    /**
     * Success path for mode 1, using the same steps on AltItemBindingImpl.mIcon with dirty bit 8
     * and task code 7.
     */
    private boolean setDrawableOnOther(Object obj, Object obj2, Target imageTarget, DataSource source, boolean z) {
        Drawable drawable = (Drawable) obj;
        SkinPreviewHolder cardHolder = (SkinPreviewHolder) this.holder;
        if (cardHolder.position == this.requestPosition) {
            cardHolder.ready = true;
            AltItemBindingImpl bindingImpl = (AltItemBindingImpl) this.target;
            bindingImpl.mIcon = drawable;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(10);
            bindingImpl.requestRebind();
            if (((AltItemBindingBase) this.target).hasPendingBindings()) {
                Handler handler = ((GalleryAdapter) ((SkinPreviewHolder) this.holder).owner.adapter).handler;
                AltItemBindingBase cardBinding = (AltItemBindingBase) this.target;
                handler.post(new BackgroundTask(7, cardBinding));
                return true;
            }
        }
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException failure, Object obj, Target imageTarget, boolean z) {
        int mode = this.mode;
        // Failure sets ready with no position check, so even a holder already rebound elsewhere
        // becomes ready.
        if (mode == 0) {
            DrawableThumbHolder thumbHolder = (DrawableThumbHolder) this.holder;
            thumbHolder.ready = true;
            r_2 binding = (ItemBaseBinding2) this.target;
            if (binding.hasPendingBindings()) {
                ((GalleryAdapter) thumbHolder.owner.adapter).handler.post(new BackgroundTask(5, binding));
            }
            return true;
        }
        if (mode == 1) {
            SkinPreviewHolder cardHolder = (SkinPreviewHolder) this.holder;
            cardHolder.ready = true;
            r_2 binding = (AltItemBindingBase) this.target;
            if (binding.hasPendingBindings()) {
                ((GalleryAdapter) cardHolder.owner.adapter).handler.post(new BackgroundTask(7, binding));
            }
            return true;
        }
        listeneradapters.ListenerDrawableHolder drawableHolder = (listeneradapters.ListenerDrawableHolder) this.holder;
        drawableHolder.ready = true;
        r_2 binding = (ListenerDrawableBinding) this.target;
        if (binding.hasPendingBindings()) {
            ((listeneradapters.ListenerAdapter) drawableHolder.owner.adapter).handler.post(new BackgroundTask(9, binding));
        }
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target imageTarget, DataSource source, boolean z) {
        int mode = this.mode;
        if (mode == 0) {
            // Modes 0 and 1 go to helpers, while the remaining mode is handled inline below.
            return setDrawableOnHolder(obj, obj2, imageTarget, source, z);
        }
        if (mode == 1) {
            return setDrawableOnOther(obj, obj2, imageTarget, source, z);
        }
        Drawable drawable = (Drawable) obj;
        listeneradapters.ListenerDrawableHolder drawableHolder = (listeneradapters.ListenerDrawableHolder) this.holder;
        // A recycled holder now showing another position keeps its content and ignores this
        // drawable.
        if (drawableHolder.position == this.requestPosition) {
            drawableHolder.ready = true;
            ListenerDrawableBindingImpl bindingImpl = (ListenerDrawableBindingImpl) this.target;
            // The listener binding receives the drawable in thumbnail, with dirty bit 8 and task
            // code 9.
            bindingImpl.thumbnail = drawable;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(10);
            bindingImpl.requestRebind();
            if (((ListenerDrawableBinding) this.target).hasPendingBindings()) {
                Handler handler = ((listeneradapters.ListenerAdapter) ((listeneradapters.ListenerDrawableHolder) this.holder).owner.adapter).handler;
                ListenerDrawableBinding drawableBinding = (ListenerDrawableBinding) this.target;
                handler.post(new BackgroundTask(9, drawableBinding));
            }
        }
        return true;
    }

}
