/*
 * One Observer class whose type, fixed at construction, selects how a changed value updates the
 * skin list fragment. Types 0–2, 6 and the default search-query case reload the first page; type 3
 * labels the FAB with the new skins count; and type 4 applies a loaded SkinListResult by handing
 * its list to a SkinTaskRunner on App.executor, with a callback that finishes the update. Type 5
 * debounces new-skin checks, and types 7 and 8 switch the adapter's stats and 3D display. Each
 * case casts the input to the type it expects.
 */
package app.navigation;

import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryAdapter;
import app.dispatch.SkinTaskRunner;
import app.dispatch.ListCallback;
import app.dispatch.RestoreStateCallback;
import app.skin.model.SkinItem;
import result.SkinListResult;

import com.welrator.skinland.App;
import com.welrator.skinland.models.SkinColor;
import com.welrator.skinland.models.SkinEntry;

import java.util.List;

public final class SwitchObserver implements Observer {
    public final int type;
    public final SkinListFragment target;

    public SwitchObserver(final SkinListFragment target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(final Object input) {
        switch (type) {
            case 0 -> {
                final Integer integer = (Integer) input;
                // Cases 0 and 2 ignore the value itself, so any change reloads the first page.
                target.reloadFirstPage();
            }
            case 1 -> {
                final var skinColor = (SkinColor) input;
                // Unlike cases 0 and 2, a color change also sets the hint flag before reloading.
                SkinListFragment.sShowHint = true;
                target.reloadFirstPage();
            }
            case 2 -> {
                final Boolean isM = (Boolean) input;
                target.reloadFirstPage();
            }
            case 3 -> {
                final Integer count = (Integer) input;
                // count is unboxed here, so this case needs a non-null Integer.
                if (count == 0) {
                    target.tintFab("");
                } else {
                    // When the first visible position is 0, the new skins count is reset instead of advertised on the
                    // FAB.
                    if (target.scrollListener.gridLayoutManager.findFirstVisibleItemPositions(null)[0] == 0) {
                        target.itemsViewModel.resetNewSkinsCount();
                    } else {
                        target.tintFab(count.toString());
                    }
                }
            }
            case 4 -> {
                final SkinListResult result = (SkinListResult) input;
                // The pending delayed load post is cancelled first so it cannot fire after the
                // result has arrived; the progress bar and swipe-refresh spinner are then hidden.
                target.handler.removeCallbacks(target.delayedLoadRunnable);
                target.progressBar.setVisibility(View.GONE);
                target.swipeRefresh.setRefreshing(false);
                if (result.getList().size() > 0) {
                    // Only the first non-empty result marks skins as loaded, and later results
                    // leave that value alone.
                    if (target.filterViewModel.getSkinsLoaded().getValue() == null) {
                        target.filterViewModel.setSkinsLoaded(true);
                    }
                    // When the first visible position is 0, the layout state is saved so RestoreStateCallback can
                    // reapply it after the adapter update.
                    if (target.layoutManager.findFirstVisibleItemPositions(null)[0] == 0) {
                        final RecyclerView recyclerView = target.recyclerView;
                        if (recyclerView != null && target.skinsAdapter != null) {
                            SkinListFragment.sShowHint = false;
                            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                // Keep the scroll state so it can be restored after the list update
                                final Parcelable state = layoutManager.onSaveInstanceState();
                                final GalleryAdapter adapter = target.skinsAdapter;
                                final List<SkinItem> list = result.getList();
                                // The saved state, the result and type 2 go to
                                // RestoreStateCallback. All three paths use task id 26 and differ
                                // only in their callback.
                                final RestoreStateCallback callback = new RestoreStateCallback(target, state, result, 2);
                                App.executor.execute(new SkinTaskRunner(adapter, list, callback, 26));
                            }
                        }
                    } else {
                        // Away from the top, the list is applied with ListCallback(true) and no
                        // scroll state is kept.
                        final GalleryAdapter adapter = target.skinsAdapter;
                        final List<SkinItem> list = result.getList();
                        final ListCallback callback = new ListCallback(target, true, result);
                        App.executor.execute(new SkinTaskRunner(adapter, list, callback, 26));
                    }
                } else {
                    // An empty result still goes through the runner, with ListCallback(false).
                    final GalleryAdapter adapter = target.skinsAdapter;
                    final List<SkinItem> list = result.getList();
                    final ListCallback callback = new ListCallback(target, false, result);
                    App.executor.execute(new SkinTaskRunner(adapter, list, callback, 26));
                }
                // The error is turned into text and shown. Any earlier toast is cancelled first,
                // so only the newest one stays on screen.
                if (result.getError() != null) {
                    final String message = com.bumptech.glide.c_2.G(target.getContext(), result.getError());
                    final var activity = target.getActivity();
                    final Toast toast = target.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    (target.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)).show();
                }
            }
            case 5 -> {
                final SkinEntry entry = (SkinEntry) input;
                final DelayedRunnable newSkinsRunnable = target.newSkinsRunnable;
                final Handler handler = target.handler;
                // Only an id newer than App.adLimit schedules a check. Removing the pending
                // post first collapses bursts into one run 500 ms after the last update.
                if (entry.getLastSkinId() > App.adLimit) {
                    handler.removeCallbacks(newSkinsRunnable);
                    handler.postDelayed(newSkinsRunnable, 500L);
                }
            }
            case 6 -> {
                final Boolean isM = (Boolean) input;
                // Reloads only when the value is true and no result has yet marked skins as
                // loaded.
                if (isM && target.filterViewModel.getSkinsLoaded().getValue() == null) {
                    target.reloadFirstPage();
                }
            }
            case 7 -> {
                final Boolean showStats = (Boolean) input;
                // Nothing happens when the value equals the adapter's current flag. Otherwise
                // scrolling stops and the recycled view pools are updated, the adapter's flags and
                // grid mode are read again from App and getGridMode, and a refresh is posted.
                if (showStats != target.skinsAdapter.showStats) {
                    target.recyclerView.stopScroll();
                    target.skinsAdapter.showStats = showStats;
                    target.updateRecycledPools();
                    final GalleryAdapter adapter = target.skinsAdapter;
                    final int columnCount = SkinListFragment.getGridMode();
                    adapter.showStats = App.showStats;
                    adapter.show3d = App.show3d;
                    adapter.mode = columnCount;
                    target.handler.post(target.refreshRunnable);
                }
            }
            case 8 -> {
                final Boolean show3d = (Boolean) input;
                if (show3d != target.skinsAdapter.show3d) {
                    // Turning 3D on resumes the adapter and the surface view, and turning it off
                    // pauses both. The same reset as in case 7 follows.
                    if (show3d) {
                        target.skinsAdapter.resume();
                        target.surfaceView.onResume();
                    } else {
                        target.skinsAdapter.pause();
                        target.surfaceView.onPause();
                    }
                    target.recyclerView.stopScroll();
                    target.updateRecycledPools();
                    final GalleryAdapter adapter = target.skinsAdapter;
                    final int columnCount = SkinListFragment.getGridMode();
                    adapter.showStats = App.showStats;
                    adapter.show3d = App.show3d;
                    adapter.mode = columnCount;
                    // ScrollRunnable type 0 refreshes the adapter when the posted message runs.
                    target.handler.post(new ScrollRunnable(target, 0));
                }
            }
            default -> {
                final String query = (String) input;
                if (query != null) {
                    // A query equal to the current one is ignored, and null clears the search only
                    // when one is set, so the list reloads only on a real change.
                    if (!query.equals(target.itemsViewModel.getSearchStr())) {
                        target.itemsViewModel.setSearchStr(query);
                        target.reloadFirstPage();
                    }
                } else if (!TextUtils.isEmpty(target.itemsViewModel.getSearchStr())) {
                    target.itemsViewModel.setSearchStr(null);
                    target.reloadFirstPage();
                }
            }
        }
    }
}
