/*
 * Lets DiffUtil first pair rows by identity, then check whether a paired row's shown fields
 * changed; entries are cast by kind, so both lists must hold that kind's type or the casts throw.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import app.skin.model.NorvaTra;
import app.skin.model.SkinItem;

/**
 * Diff of an adapter's current list against a new one, computed off the main thread. kind 1
 * compares skin packs, any other kind skins (0 local lists, 2 the catalog grid).
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    public final List oldItems;
    public final List newItems;
    public final int kind;

    public ItemDiffCallback(List oldItems, List newItems, int kind) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        if (kind == 1) {
            // Packs pair on id alone, so a renamed pack keeps its row and is only rebound.
            return ((NorvaTra) oldItems.get(oldPosition)).getId() == ((NorvaTra) newItems.get(newPosition)).getId();
        }
        SkinItem oldItem = (SkinItem) oldItems.get(oldPosition);
        SkinItem newItem = (SkinItem) newItems.get(newPosition);
        // A skin pairs only when local id, web id and category all match, so one web skin stored
        // under two categories stays two rows.
        return oldItem.getId() == newItem.getId() && oldItem.getWebId() == newItem.getWebId()
                && Objects.equals(oldItem.getCategory(), newItem.getCategory());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        if (kind == 1) {
            // A pack row is rebound only when its name differs.
            return Objects.equals(((NorvaTra) oldItems.get(oldPosition)).getName(), ((NorvaTra) newItems.get(newPosition)).getName());
        }
        SkinItem oldItem = (SkinItem) oldItems.get(oldPosition);
        SkinItem newItem = (SkinItem) newItems.get(newPosition);
        // Objects.equals lets two null fields count as equal; any change in a shown field, such as
        // views going from 10 to 11, rebinds the row.
        return Objects.equals(oldItem.getName(), newItem.getName()) && Objects.equals(oldItem.getModel(), newItem.getModel())
                && Objects.equals(oldItem.getViews(), newItem.getViews()) && Objects.equals(oldItem.getUploads(), newItem.getUploads())
                && Objects.equals(oldItem.getFavorites(), newItem.getFavorites()) && oldItem.getInFavs() == newItem.getInFavs()
                && oldItem.getSaved() == newItem.getSaved() && Objects.equals(oldItem.getImgPreview(), newItem.getImgPreview());
    }
}
