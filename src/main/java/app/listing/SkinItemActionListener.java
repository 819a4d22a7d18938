package app.listing;

import app.skin.model.SkinItem;

/** Receives the action chosen on the skin at adapter position i. */
public interface SkinItemActionListener {
    void onItemAction(int i, SkinItem skinItem, ItemAction action);
}
