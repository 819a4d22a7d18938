/*
 * Shows one SkinItem in a gallery row through a BaseItemBinding and starts its image loads. The
 * constructor links the binding to this holder, sets the adapter as long-click listener, creates a
 * mode-0 BitmapRequestListener and attaches a ViewHolderRef tagged 1. bind clears the old image,
 * records the position and, for a valid index, runs a ThumbnailTask on App.executor. loadThumbnail
 * runs a PreviewLoadTask with a payload instead. setSelected swaps between the adapter's selected
 * and normal drawables, and clicks go to GalleryAdapter.onItemClick together with the current
 * selection.
 */
package app.gallery;

import android.view.View;

import com.welrator.skinland.App;

import app.skin.model.SkinItem;
import app.ui.binding.BaseItemBinding;
import app.ui.binding.GalleryItemBinding;
import holder.PhotoClickListener;

public final class BitmapThumbHolder extends PhotoClickListener {
    public final HolderHost owner;
    public final BaseItemBinding binding;
    public final BitmapRequestListener listener;
    public SkinItem item;
    public com.bumptech.glide.request.FutureTarget request;
    public boolean selected = false;
    /**
     * loaded is cleared on every bind that starts a ThumbnailTask.
     */
    public boolean loaded = false;
    /**
     * ready is set to true by BitmapRequestListener when a load fails.
     */
    public boolean ready = false;

    public BitmapThumbHolder(HolderHost holderHost, BaseItemBinding thumbBinding) {
        super(thumbBinding);
        this.owner = holderHost;
        this.binding = thumbBinding;
        GalleryItemBinding bindingImpl = (GalleryItemBinding) thumbBinding;
        bindingImpl.listener = this;
        // The dirty bit is set under the binding's own lock before property 2 is notified and a
        // rebind requested, so the listener assignment is picked up on the next rebind.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        thumbBinding.setLongClickListener(holderHost.adapter);
        this.listener = new BitmapRequestListener(this, thumbBinding, 0);
        thumbBinding.setHolderRef(new ViewHolderRef(this, 1));
    }

    @Override
    public final void bind(int i) {
        BaseItemBinding thumbBinding = this.binding;
        // Clearing the previous drawable first stops a recycled row from showing another item's
        // image while the new load runs.
        if (thumbBinding.iconView.getDrawable() != null) {
            thumbBinding.iconView.setImageResource(0);
        }
        this.position = i;
        HolderHost host = this.owner;
        // Nothing loads for -1, an index at or past the list size, or a null entry. item is
        // overwritten whenever the index is in range, even with null.
        if (i != -1 && ((GalleryAdapter) host.adapter).items.size() > i && (this.item = (SkinItem) ((GalleryAdapter) host.adapter).items.get(i)) != null) {
            this.loaded = false;
            // The task gets code 8 here, where DrawableThumbHolder uses 7.
            App.executor.execute(new runner.ThumbnailTask(this, i, 8));
        }
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
        HolderHost host = this.owner;
        BaseItemBinding thumbBinding = this.binding;
        if (z) {
            thumbBinding.setBackgroundDrawable(((GalleryAdapter) host.adapter).selectedPrimary);
            thumbBinding.setIconDrawable(((GalleryAdapter) host.adapter).selectedSecondary);
        } else {
            thumbBinding.setBackgroundDrawable(((GalleryAdapter) host.adapter).normalPrimary);
            thumbBinding.setIconDrawable(((GalleryAdapter) host.adapter).normalSecondary);
        }
    }

    @Override
    public final void loadThumbnail(int i, Object payload) {
        HolderHost host = this.owner;
        // Uses the same bounds check as bind, but neither clears the image nor resets loaded
        // before the PreviewLoadTask, which gets code 3.
        if (i != -1 && ((GalleryAdapter) host.adapter).items.size() > i && (this.item = (SkinItem) ((GalleryAdapter) host.adapter).items.get(i)) != null) {
            App.executor.execute(new loader.PreviewLoadTask(this, payload, i, 3));
        }
    }

    /**
     * The position is read with getBindingAdapterPosition at click time instead of the stored
     * position, which may be outdated after list changes.
     */
    @Override
    public final void onClick(View view) {
        ((GalleryAdapter) this.owner.adapter).onItemClick(view, getBindingAdapterPosition(), this.selected);
    }
}
