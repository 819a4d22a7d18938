package app.gallery;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.welrator.skinland.view_models.BindingTask;

import bindingcore.BaseBinding;
import bindings.DrawableCardBinding;
import bindings.DrawableCardBindingImpl;
import bindings.DrawableThumbBinding;
import bindings.DrawableThumbBindingImpl;
import bindings.ListenerDrawableBinding;
import bindings.ListenerDrawableBindingImpl;
import imageloading.LoadFailure;

/**
 * Mode picks the holder and binding casts, so a mode that does not match the holder type throws
 * ClassCastException on the first callback.
 */
public final class DrawableRequestListener extends listeners.ImageLoadListener {
    // 0: thumb holder, 1: card holder, other: listener adapter holder
    public final int mode;
    public final BaseBinding target;
    public final common.ItemViewHolder holder;

    public DrawableRequestListener(common.ItemViewHolder itemViewHolder, BaseBinding binding, int mode) {
        this.mode = mode;
        this.holder = itemViewHolder;
        this.target = binding;
    }

    private boolean setDrawableOnHolder(Object obj, Object obj2, imagetargets.ImageTarget imageTarget, imagesources.ImageSource source, boolean z) {
        Drawable drawable = (Drawable) obj;
        DrawableThumbHolder thumbHolder = (DrawableThumbHolder) this.holder;
        // ignore results for a position the holder no longer shows
        if (thumbHolder.position == this.requestPosition) {
            thumbHolder.ready = true;
            DrawableThumbBindingImpl bindingImpl = (DrawableThumbBindingImpl) this.target;
            bindingImpl.thumbnail = drawable;
            // dirtyFlags is changed here only while holding the binding's lock. Thumb bindings use
            // bit 2; card and listener bindings use bit 8.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 2L;
            }
            bindingImpl.notifyPropertyChanged(10);
            bindingImpl.requestRebind();
            // Bindings still pending after requestRebind are handed to the adapter's handler as a
            // BindingTask.
            if (((DrawableThumbBinding) this.target).hasPendingBindings()) {
                Handler handler = ((ItemListAdapter) ((DrawableThumbHolder) this.holder).owner.adapter).handler;
                DrawableThumbBinding thumbBinding = (DrawableThumbBinding) this.target;
                handler.post(new BindingTask(5, thumbBinding));
                return true;
            }
        }
        // Returns true on every path, including a stale position where nothing is applied.
        return true;
    }

    private boolean setDrawableOnOther(Object obj, Object obj2, imagetargets.ImageTarget imageTarget, imagesources.ImageSource source, boolean z) {
        Drawable drawable = (Drawable) obj;
        DrawableCardHolder cardHolder = (DrawableCardHolder) this.holder;
        if (cardHolder.position == this.requestPosition) {
            cardHolder.ready = true;
            DrawableCardBindingImpl bindingImpl = (DrawableCardBindingImpl) this.target;
            bindingImpl.thumbnail = drawable;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(10);
            bindingImpl.requestRebind();
            if (((DrawableCardBinding) this.target).hasPendingBindings()) {
                Handler handler = ((ItemListAdapter) ((DrawableCardHolder) this.holder).owner.adapter).handler;
                DrawableCardBinding cardBinding = (DrawableCardBinding) this.target;
                handler.post(new BindingTask(7, cardBinding));
                return true;
            }
        }
        return true;
    }

    @Override
    public final boolean onLoadFailed(LoadFailure failure, Object obj, imagetargets.ImageTarget imageTarget, boolean z) {
        int mode = this.mode;
        if (mode == 0) {
            DrawableThumbHolder thumbHolder = (DrawableThumbHolder) this.holder;
            // ready is set on failure too, so it means the request finished, not that an image
            // arrived. The thumbnail field is left as it was.
            thumbHolder.ready = true;
            BaseBinding binding = (DrawableThumbBinding) this.target;
            if (binding.hasPendingBindings()) {
                ((ItemListAdapter) thumbHolder.owner.adapter).handler.post(new BindingTask(5, binding));
            }
            return true;
        }
        if (mode == 1) {
            DrawableCardHolder cardHolder = (DrawableCardHolder) this.holder;
            cardHolder.ready = true;
            BaseBinding binding = (DrawableCardBinding) this.target;
            if (binding.hasPendingBindings()) {
                ((ItemListAdapter) cardHolder.owner.adapter).handler.post(new BindingTask(7, binding));
            }
            return true;
        }
        // Any mode other than 0 or 1 falls through to the listener-adapter holder.
        listeneradapters.ListenerDrawableHolder drawableHolder = (listeneradapters.ListenerDrawableHolder) this.holder;
        drawableHolder.ready = true;
        BaseBinding binding = (ListenerDrawableBinding) this.target;
        if (binding.hasPendingBindings()) {
            ((listeneradapters.ListenerAdapter) drawableHolder.owner.adapter).handler.post(new BindingTask(9, binding));
        }
        return true;
    }

    /**
     * Modes 0 and 1 go to the helpers above. The listener-adapter path is inline and follows the
     * same steps with its own handler and task.
     */
    @Override
    public final boolean onResourceReady(Object obj, Object obj2, imagetargets.ImageTarget imageTarget, imagesources.ImageSource source, boolean z) {
        int mode = this.mode;
        if (mode == 0) {
            return setDrawableOnHolder(obj, obj2, imageTarget, source, z);
        }
        if (mode == 1) {
            return setDrawableOnOther(obj, obj2, imageTarget, source, z);
        }
        Drawable drawable = (Drawable) obj;
        listeneradapters.ListenerDrawableHolder drawableHolder = (listeneradapters.ListenerDrawableHolder) this.holder;
        // Same stale-position check as the helpers: a result for a position this holder no longer
        // shows is dropped.
        if (drawableHolder.position == this.requestPosition) {
            drawableHolder.ready = true;
            ListenerDrawableBindingImpl bindingImpl = (ListenerDrawableBindingImpl) this.target;
            bindingImpl.thumbnail = drawable;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 8L;
            }
            bindingImpl.notifyPropertyChanged(10);
            bindingImpl.requestRebind();
            if (((ListenerDrawableBinding) this.target).hasPendingBindings()) {
                Handler handler = ((listeneradapters.ListenerAdapter) ((listeneradapters.ListenerDrawableHolder) this.holder).owner.adapter).handler;
                ListenerDrawableBinding drawableBinding = (ListenerDrawableBinding) this.target;
                handler.post(new BindingTask(9, drawableBinding));
            }
        }
        return true;
    }

}
