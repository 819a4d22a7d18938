package app.gallery;

import android.view.View;

import com.welrator.skinland.App;

import bindings.ThumbBinding;
import bindings.ThumbBindingImpl;

/**
 * Thumbnail row that takes a Bitmap. One BitmapRequestListener in mode 0 is created here and
 * reused for every bind.
 */
public final class BitmapThumbHolder extends common.ItemViewHolder {
    public final HolderHost owner;
    public final ThumbBinding binding;
    public final BitmapRequestListener listener;
    public models.ContentItem item;
    public imagerequests.ImageRequest request;
    public boolean selected = false;
    public boolean loaded = false;
    public boolean ready = false;

    public BitmapThumbHolder(HolderHost holderHost, ThumbBinding thumbBinding) {
        super(thumbBinding);
        this.owner = holderHost;
        this.binding = thumbBinding;
        // Links the binding back to this holder before any bind; the flag bit is set under the
        // binding's lock.
        ThumbBindingImpl bindingImpl = (ThumbBindingImpl) thumbBinding;
        bindingImpl.holder = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        thumbBinding.setAdapter((ItemListAdapter) holderHost.adapter);
        this.listener = new BitmapRequestListener(this, thumbBinding, 0);
        // Passes 1 here, where DrawableThumbHolder passes 0.
        thumbBinding.setHolderRef(new ViewHolderRef(this, 1));
    }

    @Override
    public final void bind(int i) {
        ThumbBinding thumbBinding = this.binding;
        // Clearing first stops a recycled row from showing the previous item's image while the new
        // one loads.
        if (thumbBinding.imageView.getDrawable() != null) {
            thumbBinding.imageView.setImageResource(0);
        }
        // position is set before the range check, so a late result for the old position fails the
        // listener's position test.
        this.position = i;
        HolderHost host = this.owner;
        // -1 is RecyclerView.NO_POSITION. An out-of-range index starts no load and keeps the
        // previous item field. A null item starts no load either.
        if (i != -1 && ((ItemListAdapter) host.adapter).items.size() > i && (this.item = (models.ContentItem) ((ItemListAdapter) host.adapter).items.get(i)) != null) {
            this.loaded = false;
            App.executor.execute(new holdertasks.PositionTask(this, i, 8));
        }
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
        HolderHost host = this.owner;
        ThumbBinding thumbBinding = this.binding;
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
        // Partial update: unlike bind, the image is not cleared and position and loaded stay as
        // they are.
        if (i != -1 && ((ItemListAdapter) host.adapter).items.size() > i && (this.item = (models.ContentItem) ((ItemListAdapter) host.adapter).items.get(i)) != null) {
            App.executor.execute(new payloadtasks.PayloadTask(this, payload, i, 3));
        }
    }

    /**
     * getBindingAdapterPosition can be -1 during layout changes and is passed on unchecked.
     */
    @Override
    public final void onClick(View view) {
        ((ItemListAdapter) this.owner.adapter).onItemClick(view, getBindingAdapterPosition(), this.selected);
    }
}
