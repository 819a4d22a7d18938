package app.skinlist;

import android.content.Context;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import adapters.MySkinsAdapter;
import app.listing.ItemAction;
import app.listing.SkinItemActionListener;
import app.payloads.ItemPayload;

/**
 * The skin grid of a pack screen: the My skins grid, telling its listener the actions under the
 * pack screens' action names.
 */
public class SkinListAdapter extends MySkinsAdapter {
    public SkinListAdapter(Context context, boolean pickMode, boolean alwaysSelectable, BmSurfaceView surfaceView, SkinItemActionListener listener) {
        super(context, pickMode, alwaysSelectable, surfaceView,
                (position, skinItem, action) -> listener.onItemAction(position, skinItem, ItemAction.valueOf(action.name())));
    }

    public void resume() {
        resumeRendering();
    }

    public void pause() {
        pauseRendering();
    }

    /** Rebinds the given parts of every row. */
    public void refreshAll(ItemPayload payload) {
        notifyItemRangeChanged(0, items.size(), payload);
    }
}
