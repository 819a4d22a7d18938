package app.listeners;

import app.skin.model.SkinItem;
import holder.PhotoClickListener;

/** Told when a catalog row is tapped: its position, its item and the row's holder. */
public interface SkinEventListener {
    void onItemClick(int position, SkinItem skinItem, PhotoClickListener holder);
}
