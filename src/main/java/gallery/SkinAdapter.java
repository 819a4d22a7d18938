package gallery;

import android.content.Context;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import java.util.HashSet;
import java.util.Set;

import actions.ItemActionListener;
import adapters.MySkinsAdapter;
import app.skin.model.SkinItem;

/**
 * The favourites grid: the local skins grid plus the favourites the user has un-hearted. Those
 * stay in the list until the fragment is destroyed for good (then they leave the favourites), and
 * meanwhile show, and toggle, as removed.
 */
public class SkinAdapter extends MySkinsAdapter {
    /** The view model's pending-removal ids, handed over by the fragment. */
    public Set favIdsToDelete = new HashSet();
    /** The ids shown as removed; the callers change it together with favIdsToDelete. */
    public final HashSet pendingRemovals = new HashSet();

    public SkinAdapter(Context context, boolean pickMode, boolean alwaysSelectable, BmSurfaceView surfaceView, ItemActionListener listener) {
        super(context, pickMode, alwaysSelectable, surfaceView, listener);
    }

    /** Rebinds every row with the given payload; null rebinds them in full. */
    public void refresh(Object payload) {
        notifyItemRangeChanged(0, items.size(), payload);
    }

    @Override
    public void bindState(SkinHolder holder, SkinItem item) {
        // A reloaded row still reads as a favourite in the database until the removal runs.
        if (pendingRemovals.contains(item.getIntId())) {
            item.setInFavs(0);
        }
        super.bindState(holder, item);
    }
}
