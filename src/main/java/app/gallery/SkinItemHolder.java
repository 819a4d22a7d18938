/*
 * Row holder for the gallery list that shows one SkinItem taken by index from the adapter's items.
 * The constructor registers the holder as the binding's click listener and forces a rebind, then
 * hands long clicks to the adapter and root clicks to a ViewHolderRef. bind clears the old image,
 * records the position and queues a ThumbnailTask on App.executor, while loadThumbnail queues a
 * PreviewLoadTask carrying a result object for an index. setSelected applies the adapter's
 * selected or normal values, and onClick reports the click together with the current selection
 * state.
 */
package app.gallery;

import android.view.View;

import com.welrator.skinland.App;

import app.ui.binding.ListItemBindingBase;
import app.ui.binding.ListItemBindingImpl;
import holder.PhotoClickListener;
import listeners.ImageLoadListener;
import loader.PreviewLoadTask;
import app.skin.model.SkinItem;
import runner.ThumbnailTask;

public final class SkinItemHolder extends PhotoClickListener {

    public final HolderHost owner;

    public final ListItemBindingBase itemBinding;
    public ImageLoadListener listener;
    public SkinItem pendingItem;

    public boolean selected = false;
    public boolean loading = false;
    public boolean ready = false;

    public final BitmapRequestListener clickHandler;

    public SkinItemHolder(HolderHost owner, ListItemBindingBase binding) {
        super(binding);
        this.owner = owner;

        itemBinding = binding;
        // Set the holder variable on the binding and schedule a rebind
        ListItemBindingImpl bindingImpl = (ListItemBindingImpl) binding;
        // The holder is stored before the dirty flag and rebind request, so the scheduled rebind
        // picks up this holder; the flag itself is ORed in under the binding's own monitor.
        bindingImpl.mClickListener = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x400L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.requestRebind();
        // owner.adapter is the list this row belongs to.
        itemBinding.setLongClickListener((GalleryAdapter) owner.adapter);

        clickHandler = new BitmapRequestListener(this, itemBinding, 1);
        itemBinding.setRootClickListener(new ViewHolderRef(this, 3));
    }

    @Override
    public void bind(int i) {
        // Blanks a recycled row's previous picture so it is not shown while the new thumbnail task
        // runs.
        if (itemBinding.iconView.getDrawable() != null) {
            itemBinding.iconView.setImageResource(0);
        }

        position = i;
        if (i == -1) return;
        // An index at or past the list end, e.g. i = 3 with 3 items, returns without queuing any
        // task.
        if (((GalleryAdapter) owner.adapter).items.size() <= i) return;
        pendingItem = (SkinItem) ((GalleryAdapter) owner.adapter).items.get(i);
        if (pendingItem == null) return;

        loading = false;
        App.executor.execute(new ThumbnailTask(this, i, 10));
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

        App.executor.execute(new PreviewLoadTask(this, result, i, 5));
    }

    @Override
    public void onClick(final View v) {
        ((GalleryAdapter) owner.adapter).onItemClick(v, getBindingAdapterPosition(), selected);
    }
}
