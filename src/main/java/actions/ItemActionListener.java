package actions;

import app.skin.model.SkinItem;

/**
 * Receives the action taken on the skin at an adapter position.
 */
public interface ItemActionListener {
    void onItemAction(int position, SkinItem skinItem, SkinItemAction action);
}
