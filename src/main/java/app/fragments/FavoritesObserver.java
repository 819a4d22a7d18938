/*
 * Reacts to LiveData values for a MySkinsFragment, and kind decides how the value is read. Kind 0
 * is a new skin list, 1 is whether 3D rendering is on, 2 is a loading flag, and any other kind is
 * an AppState. List updates go to SkinTaskRunner on App.executor together with a
 * FavoritesUpdateRunnable. The other kinds change the adapter, GL surface, swipe indicator or
 * title directly, then post FavoritesTask work to the fragment's handler.
 */
package app.fragments;

import android.app.Activity;

import androidx.lifecycle.N_2;

import app.dispatch.FavoritesUpdateRunnable;
import app.dispatch.SkinTaskRunner;

import com.welrator.skinland.App;

import adapters.MySkinsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.state.AppState;

import kotlin.jvm.internal.Ref;

public final class FavoritesObserver implements N_2 {
    public final int kind;
    public final MySkinsFragment fragment;

    public FavoritesObserver(MySkinsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        switch(this.kind) {
            case 0: {
                List skins = (List) value;
                Ref.BooleanRef isFavoriteAdded = new Ref.BooleanRef();
                MySkinsFragment fragment = this.fragment;
                fragment.getAdapterMySkins();
                // The list counts as grown when the incoming list is longer than the adapter's,
                // for example 12 incoming against 11 shown. The flag is held in a Ref so the
                // runnable receives a mutable holder.
                isFavoriteAdded.element = fragment.getAdapterMySkins().items.size() < skins.size();
                MySkinsAdapter adapter = fragment.getAdapterMySkins();
                // The runner gets its own shallow copy, while FavoritesUpdateRunnable keeps the
                // original list.
                ArrayList skinsCopy = new ArrayList(skins);
                FavoritesUpdateRunnable updateRunnable = new FavoritesUpdateRunnable(fragment, skins, isFavoriteAdded, 3);
                App.executor.execute(new SkinTaskRunner(adapter, skinsCopy, updateRunnable, 27));
                break;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                MySkinsFragment fragment = this.fragment;

                // Acts only on a real change of render state, so repeated equal values do nothing.
                if (enabled != fragment.getAdapterMySkins().renderEnabled) {
                    if (enabled) {
                        fragment.getAdapterMySkins().resumeRendering();
                        fragment.getBmSurfaceView().onResume();
                    } else {
                        fragment.getAdapterMySkins().pauseRendering();
                        fragment.getBmSurfaceView().onPause();
                    }

                    // Scrolling is stopped before the pools and the view type switch, and
                    // FavoritesTask kind 2 then clears the adapter state on the handler.
                    fragment.getRecyclerView().stopScroll();
                    fragment.updateRecycledPools();
                    // Uses the same mapping as FavoritesFragment: 3D adds two and stats adds one,
                    // for example 3D with stats gives 3.
                    int viewMode = App.show3d ? (App.showStats ? 3 : 2) : (App.showStats ? 1 : 0);
                    fragment.getAdapterMySkins().setViewMode(viewMode);
                    fragment.handler.post(new FavoritesTask(fragment, 2));
                }
                break;
            }
            case 2: {
                if (!(Boolean) value) {
                    this.fragment.getSwipeLayout().setRefreshing(false);
                }
                break;
            }

            default: {
                AppState mode = (AppState) value;
                MySkinsFragment fragment = this.fragment;
                fragment.getRecyclerView().stopScroll();
                MySkinsAdapter adapter = fragment.getAdapterMySkins();
                // In delete mode, items are selectable only if the adapter is alwaysSelectable.
                // Outside delete mode they are always selectable.
                boolean isDeleteMode = mode == AppState.Delete;
                adapter.deleteMode = isDeleteMode;
                adapter.selectable = adapter.alwaysSelectable || !isDeleteMode;

                // The title follows App.appState's current value, not the value that was just
                // delivered.
                if (App.appState.getValue() == AppState.Delete) {
                    Activity deleteActivity = fragment.getActivity();
                    if (deleteActivity != null) {
                        deleteActivity.setTitle(2131886502);
                    }
                } else {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.setTitle(2131886229);
                    }
                }

                // The ItemPayload state from FavoritesTask kind 3 is posted only when there are
                // items to refresh.
                if (!fragment.getAdapterMySkins().items.isEmpty()) {
                    fragment.handler.post(new FavoritesTask(fragment, 3));
                }
            }
        }
    }
}
