package app.gallery;

import android.view.View;

import com.welrator.skinland.App;

import bindings.DrawableThumbBinding;
import bindings.DrawableThumbBindingImpl;

/**
 * Thumbnail row that takes a Drawable. Its single DrawableRequestListener in mode 0 serves every
 * bind.
 */
public final class DrawableThumbHolder extends common.ItemViewHolder {
    public final HolderHost owner;
    public final DrawableThumbBinding binding;
    public final DrawableRequestListener listener;
    public models.ContentItem item;
    public imagerequests.ImageRequest request;
    public boolean selected = false;
    public boolean loaded = false;
    public boolean ready = false;

    public DrawableThumbHolder(HolderHost holderHost, DrawableThumbBinding thumbBinding) {
        super(thumbBinding);
        this.owner = holderHost;
        this.binding = thumbBinding;
        // The binding is pointed back at this holder before any bind; the flag bit is set while
        // holding the binding's lock.
        DrawableThumbBindingImpl bindingImpl = (DrawableThumbBindingImpl) thumbBinding;
        bindingImpl.holder = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        thumbBinding.setAdapter((ItemListAdapter) holderHost.adapter);
        this.listener = new DrawableRequestListener(this, thumbBinding, 0);
        // Passes 0 here, where BitmapThumbHolder passes 1.
        thumbBinding.setHolderRef(new ViewHolderRef(this, 0));
    }

    @Override
    public final void bind(int i) {
        DrawableThumbBinding thumbBinding = this.binding;
        // Dropping the old drawable keeps a recycled row from flashing the previous item.
        if (thumbBinding.imageView.getDrawable() != null) {
            thumbBinding.imageView.setImageResource(0);
        }
        // Recorded before the range check so the listener discards results meant for the old
        // position.
        this.position = i;
        HolderHost host = this.owner;
        // -1 means no position. An index past the end leaves item as it was, and a null item skips
        // the load.
        if (i != -1 && ((ItemListAdapter) host.adapter).items.size() > i && (this.item = (models.ContentItem) ((ItemListAdapter) host.adapter).items.get(i)) != null) {
            this.loaded = false;
            App.executor.execute(new holdertasks.PositionTask(this, i, 7));
        }
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
        HolderHost host = this.owner;
        DrawableThumbBinding thumbBinding = this.binding;
        if (z) {
            thumbBinding.setPrimaryStyle(((ItemListAdapter) host.adapter).selectedPrimary);
            thumbBinding.setSecondaryStyle(((ItemListAdapter) host.adapter).selectedSecondary);
        } else {
            thumbBinding.setPrimaryStyle(((ItemListAdapter) host.adapter).normalPrimary);
            thumbBinding.setSecondaryStyle(((ItemListAdapter) host.adapter).normalSecondary);
        }
    }

    @Override
    public final void loadThumbnail(int i, payloads.ItemPayload payload) {
        HolderHost host = this.owner;
        // Payload-only refresh: the image, position and loaded flag are left untouched.
        if (i != -1 && ((ItemListAdapter) host.adapter).items.size() > i && (this.item = (models.ContentItem) ((ItemListAdapter) host.adapter).items.get(i)) != null) {
            App.executor.execute(new payloadtasks.PayloadTask(this, payload, i, 2));
        }
    }

    /**
     * The position may be -1 while the layout is changing, and it is forwarded unchecked.
     */
    @Override
    public final void onClick(View view) {
        ((ItemListAdapter) this.owner.adapter).onItemClick(view, getBindingAdapterPosition(), this.selected);
    }
}
