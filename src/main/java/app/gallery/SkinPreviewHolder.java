/*
 * Row holder for the alternate gallery row layout, showing one SkinItem taken from the adapter's
 * items by index. Construction puts the holder into the binding as its click listener, marks the
 * binding dirty and requests a rebind, then routes long clicks to the adapter and root clicks
 * through a ViewHolderRef. bind blanks the icon, stores the position and queues a ThumbnailTask on
 * App.executor, while loadThumbnail queues a PreviewLoadTask carrying a result object; both look
 * the item up again and stop on index -1, an out-of-range index or a null entry. setSelected
 * applies the adapter's selected or normal values.
 */
package app.gallery;

import android.view.View;

import com.welrator.skinland.App;

import app.ui.binding.AltItemBindingBase;
import app.ui.binding.AltItemBindingImpl;
import holder.PhotoClickListener;
import listeners.ImageLoadListener;
import loader.PreviewLoadTask;
import app.skin.model.SkinItem;
import runner.ThumbnailTask;

public final class SkinPreviewHolder extends PhotoClickListener {

    public final HolderHost owner;
    public final AltItemBindingBase itemBinding;
    public ImageLoadListener listener;
    public SkinItem pendingItem;

    public boolean selected = false;
    public boolean loaded = false;
    public boolean ready = false;

    public final DrawableRequestListener clickHandler;

    public SkinPreviewHolder(HolderHost owner, AltItemBindingBase binding) {
        super(binding);
        this.owner = owner;

        itemBinding = binding;
        // Set the holder variable on the binding and schedule a rebind
        AltItemBindingImpl bindingImpl = (AltItemBindingImpl) binding;
        bindingImpl.mClickListener = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x400L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        // owner.adapter is the list this row belongs to.
        itemBinding.setLongClickListener((GalleryAdapter) owner.adapter);

        clickHandler = new DrawableRequestListener(this, itemBinding, 1);
        itemBinding.setRootClickListener(new ViewHolderRef(this, 2));
    }

    @Override
    public void bind(int i) {
        if (itemBinding.iconView.getDrawable() != null) {
            itemBinding.iconView.setImageResource(0);
        }

        // position is stored before the guards below, so even -1 is kept as the holder's position.
        position = i;
        if (i == -1) return;
        if (((GalleryAdapter) owner.adapter).items.size() <= i) return;
        pendingItem = (SkinItem) ((GalleryAdapter) owner.adapter).items.get(i);
        if (pendingItem == null) return;

        // loaded is reset only when a thumbnail task is actually queued.
        loaded = false;
        App.executor.execute(new ThumbnailTask(this, i, 9));
    }

    @Override
    public void setSelected(boolean isSelected) {
        selected = isSelected;
        GalleryAdapter target = (GalleryAdapter) owner.adapter;
        if (isSelected) {
            itemBinding.setImage(target.selectedPrimary);
            itemBinding.setBackground(target.selectedSecondary);
        } else {
            itemBinding.setImage(target.normalPrimary);
            itemBinding.setBackground(target.normalSecondary);
        }
    }

    @Override
    public void loadThumbnail(int i, Object result) {
        if (i == -1) return;
        if (((GalleryAdapter) owner.adapter).items.size() <= i) return;
        pendingItem = (SkinItem) ((GalleryAdapter) owner.adapter).items.get(i);
        if (pendingItem == null) return;

        App.executor.execute(new PreviewLoadTask(this, result, i, 4));
    }

    /**
     * Reads the adapter position at click time rather than the stored position, and passes the
     * current selection flag along.
     */
    @Override
    public void onClick(final View v) {
        ((GalleryAdapter) owner.adapter).onItemClick(v, getBindingAdapterPosition(), selected);
    }
}
