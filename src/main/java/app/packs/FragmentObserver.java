/*
 * A single observer class whose caseId picks the reaction; SkinListFragment registers it three
 * times. Case 0 reacts to the 3D toggle, case 1 to the view model's loading flag, and any other
 * value to the pack list from the database. Case 0 switches rendering, the render thread pool and
 * the GL surface on or off, resets the recycled pools and view mode, then posts a
 * LayoutRefreshTask that rebinds the bound holders. The default case hands the new list to a
 * SkinTaskRunner on App.executor.
 */
package app.packs;

import androidx.lifecycle.N_2;

import app.dispatch.SkinTaskRunner;
import app.gallery.NorvaTraAdapter;
import app.listing.BaseRenderAdapter;

import com.welrator.skinland.App;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FragmentObserver implements N_2 {

    public final int caseId;
    public final SkinListFragment fragment;

    public FragmentObserver(SkinListFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override //  androidx.lifecycle.N_2
    public final void d(Object obj) {

        switch (caseId) {
            case 0:{
                SkinListFragment host = this.fragment;
                boolean is3d = ((Boolean) obj).booleanValue();

                // Nothing happens when the value matches the adapter's current show3d, so repeated
                // emissions of the same value are ignored.
                if (is3d != host.adapter.show3d) {
                    if (is3d) {
                        host.adapter.resumeRendering();
                        BaseRenderAdapter renderAdapter = host.adapter;
                        ExecutorService executor = renderAdapter.renderExecutor;
                        if (executor == null || executor.isShutdown()) {
                            // A pool that was shut down by an earlier switch to 2D cannot be
                            // reused, so a new one is made, sized to the processor count.
                            renderAdapter.renderExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                        }
                        host.glSurface.onResume();
                    } else {
                        host.adapter.pauseRendering();
                        BaseRenderAdapter renderAdapter = host.adapter;
                        ExecutorService executor = renderAdapter.renderExecutor;
                        if (executor != null && !executor.isShutdown()) {
                            renderAdapter.renderExecutor.shutdownNow();
                        }
                        host.glSurface.onPause();
                    }
                    host.recyclerView.stopScroll();
                    host.updateRecycledPools();

                    // viewMode packs two flags into 0-3: 3D adds 2 and stats adds 1, so 3D without
                    // stats gives 2. It reads App.show3d rather than the observed value.
                    NorvaTraAdapter adapter = host.adapter;
                    int showStats;

                    if(App.show3d == true){
                        if (App.showStats == true) {
                            showStats = 3;
                        } else {
                            showStats = 2;
                        }
                    }
                    else {
                        if (App.showStats == true) {
                            showStats = 1;
                        } else {
                            showStats = 0;
                        }
                    }

                    adapter.show3d = App.show3d;
                    adapter.viewMode = showStats;

                    host.uiHandler.post(new LayoutRefreshTask(host, 1));
                }
                return;
            }
            case 1:{
                SkinListFragment host = this.fragment;
                // Only false stops the refresh spinner; true leaves it as it is.
                if (!((Boolean) obj).booleanValue()) {
                    host.swipeRefresh.setRefreshing(false);
                    return;
                }
                return;
            }
            default: {
                SkinListFragment host = this.fragment;
                List packs = (List) obj;
                NorvaTraAdapter adapter2 = host.adapter;
                NorvaTraClickListener listener = new NorvaTraClickListener(host);

                    // The list goes to App.executor together with a fresh NorvaTraClickListener
                    // and the constant 28. The adapter is not touched directly here.
                    App.executor.execute(new SkinTaskRunner(adapter2, packs, listener, 28));
                    return;
            }
        }


    }
}
