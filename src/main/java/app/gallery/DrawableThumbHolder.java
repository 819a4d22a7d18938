/*
 * Shows one SkinItem in a gallery row through an ItemBaseBinding2 and starts its image loads. The
 * constructor links the binding to this holder, sets the adapter as long-click listener, creates a
 * mode-0 DrawableRequestListener and attaches a ViewHolderRef tagged 0. bind clears the old image
 * and runs a ThumbnailTask with code 7 for a valid index, and loadThumbnail runs a PreviewLoadTask
 * with code 2. Selection swaps the adapter's drawables, and clicks go to
 * GalleryAdapter.onItemClick.
 */
package app.gallery;

import android.view.View;

import com.welrator.skinland.App;

import app.skin.model.SkinItem;
import app.ui.binding.ItemBaseBinding2;
import app.ui.binding.ItemSkinLatestBinding;
import holder.PhotoClickListener;

public final class DrawableThumbHolder extends PhotoClickListener {
    public final HolderHost owner;
    public final ItemBaseBinding2 binding;
    public final DrawableRequestListener listener;
    public SkinItem item;
    public com.bumptech.glide.request.FutureTarget request;
    public boolean selected = false;
    public boolean loaded = false;
    /**
     * ready is set to true by DrawableRequestListener on failure, and on success only when the
     * position still matches.
     */
    public boolean ready = false;

    public DrawableThumbHolder(HolderHost holderHost, ItemBaseBinding2 thumbBinding) {
        super(thumbBinding);
        this.owner = holderHost;
        this.binding = thumbBinding;
        ItemSkinLatestBinding bindingImpl = (ItemSkinLatestBinding) thumbBinding;
        bindingImpl.listener = this;
        // The dirty bit is set under the binding's lock, then property 2 is notified and a rebind
        // requested, so the new listener is applied.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        thumbBinding.setLongClickListener(holderHost.adapter);
        this.listener = new DrawableRequestListener(this, thumbBinding, 0);
        thumbBinding.setHolderRef(new ViewHolderRef(this, 0));
    }

    @Override
    public final void bind(int i) {
        ItemBaseBinding2 thumbBinding = this.binding;
        // The old drawable is dropped so a reused row does not keep showing the previous item's
        // image.
        if (thumbBinding.iconView.getDrawable() != null) {
            thumbBinding.iconView.setImageResource(0);
        }
        this.position = i;
        HolderHost host = this.owner;
        // Skips -1, indexes at or past the list size and null entries. Any in-range index stores
        // its entry in item, even a null one.
        if (i != -1 && ((GalleryAdapter) host.adapter).items.size() > i && (this.item = (SkinItem) ((GalleryAdapter) host.adapter).items.get(i)) != null) {
            this.loaded = false;
            // Code 7 here, where BitmapThumbHolder uses 8.
            App.executor.execute(new runner.ThumbnailTask(this, i, 7));
        }
    }

    @Override
    public final void setSelected(boolean z) {
        this.selected = z;
        HolderHost host = this.owner;
        ItemBaseBinding2 thumbBinding = this.binding;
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
        // Same bounds check as bind, but the image is not cleared and loaded is not reset; the
        // payload is passed on with code 2.
        if (i != -1 && ((GalleryAdapter) host.adapter).items.size() > i && (this.item = (SkinItem) ((GalleryAdapter) host.adapter).items.get(i)) != null) {
            App.executor.execute(new loader.PreviewLoadTask(this, payload, i, 2));
        }
    }

    /**
     * The click reports the adapter position at click time along with the selected flag last set
     * by setSelected.
     */
    @Override
    public final void onClick(View view) {
        ((GalleryAdapter) this.owner.adapter).onItemClick(view, getBindingAdapterPosition(), this.selected);
    }
}
