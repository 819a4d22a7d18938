package app.dispatch;

import java.util.List;

import app.fragments.MySkinsFragment;
import app.updates.UpdateCallback;

import kotlin.jvm.internal.Ref;

/**
 * Told when the My skins grid has taken over a new list from the database. The first update lets
 * the layout listener size the recycled pools; when a skin was added, the list goes to the top,
 * where the newest skin is (the query sorts by id, newest first).
 */
public final class FavoritesUpdateRunnable implements UpdateCallback, Runnable {
    public final int kind;
    public final MySkinsFragment fragment;
    public final List skins;
    public final Ref.BooleanRef added;

    public FavoritesUpdateRunnable(MySkinsFragment fragment, List skins, Ref.BooleanRef added, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.skins = skins;
        this.added = added;
    }

    @Override
    public void onUpdated() {
        fragment.loaded = true;
        if (added.element) {
            fragment.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void run() {
        onUpdated();
    }
}
