/*
 * One Observer class serves four LiveData sources registered by QuariRoFragment and picks its
 * behaviour from observedId. It changes the fragment's adapter, list and GL surface directly,
 * hands list updates to a SkinTaskRunner on the app executor, and defers adapter state changes
 * through DeferredAction posted on the fragment's uiHandler.
 */
package app.quariro;

import androidx.lifecycle.Observer;

import com.welrator.skinland.App;

import app.dispatch.MultiCallback;
import app.dispatch.SkinTaskRunner;

import java.util.List;

import app.state.AppState;

///////////////////////////////////////////////////////////////////////////////////////
///////////// COMPANION OBSERVER PROVIDER FOR PICK SKIN FRAGMENT //////////////////////
/////////////////////////////////////////////////////////////////////////////////////
public final class SkinObserver implements Observer {
    public final int observedId;
    public final QuariRoFragment fragment;

    public SkinObserver(final QuariRoFragment fragment, final int id){
        this.observedId = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value){
        // Ids match the registrations in QuariRoFragment: 0 is show3d visibility, 1 is loading, 2
        // is the skin list, and any other id (3 for appState) is the list mode.
        switch (observedId){
            default:
                fragment.recyclerView.stopScroll();
                // Example: AppState.Delete with pending false gives deleteMode true and dirty
                // false; any other state makes dirty true.
                fragment.adapter.deleteMode = (AppState) value == AppState.Delete;
                fragment.adapter.dirty = (fragment.adapter.pending) || ((!fragment.adapter.deleteMode));
                // The state payload is only posted when there are items to redraw.
                if (!fragment.adapter.items.isEmpty())
                    fragment.uiHandler.post(new DeferredAction(fragment, 1));
                if (!fragment.pickMode) {
                    fragment.adapter.items.size();
                    fragment.updateTitle();
                }
                break;
            case 2:
                // The new list is processed off the main thread by SkinTaskRunner id 27, which
                // reports through MultiCallback id 9.
                final List list = (List) value;
                final MultiCallback callback = new MultiCallback(fragment, 9, list);
                App.executor.execute(new SkinTaskRunner(fragment.adapter, list, callback, 27));
                break;
            case 1:
                // Only the end of loading matters here; a true value leaves the spinner as it is.
                if (!((Boolean) value)) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                break;
            case 0:
                // Repeated values matching the adapter's current renderEnabled are ignored, so the
                // GL surface is not paused or resumed twice.
                if ((boolean) value == fragment.adapter.renderEnabled) break;
                if (((Boolean) value)) {
                    fragment.adapter.startRendering();
                    fragment.glSurfaceView.onResume();
                }else{
                    fragment.adapter.stopRendering();
                    fragment.glSurfaceView.onPause();
                }
                fragment.recyclerView.stopScroll();
                fragment.applyRecycledPoolSizes();

                // Same two-flag mapping as in onCreateView, followed by a posted DeferredAction 0
                // that clears the adapter state.
                final int desiredMode = App.show3d ? App.showStats ? 3 : 2 : App.showStats ? 1 : 0;
                fragment.adapter.setMode(desiredMode);
                fragment.uiHandler.post(new DeferredAction(fragment, 0));
                break;
        }
    }
}
