/*
 * LiveData observer for FavoritesFragment whose type code decides how d handles each emitted
 * value. Type 0 takes a Boolean that toggles adapter rendering and the GL surface. Type 1 stops
 * the refresh spinner when a Boolean turns false. Any other type hands a skin list to a
 * SkinTaskRunner on App.executor.
 */
package app.fragments;

import androidx.lifecycle.N_2;

import app.dispatch.MultiCallback;
import app.dispatch.SkinTaskRunner;
import gallery.SkinAdapter;

import com.welrator.skinland.App;

import java.util.List;

public final class LiveDataObserver implements N_2 {
   public final int type;
   public final FavoritesFragment owner;

   public LiveDataObserver(FavoritesFragment owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void d(Object value) {
      switch (this.type) {
         case 0:
            boolean enabled = (Boolean)value;
            FavoritesFragment fragment = this.owner;
            // Work is done only when the value differs from the adapter's current state, so
            // repeated equal values are ignored.
            if (enabled != fragment.adapter.renderEnabled) {
               if (enabled) {
                  fragment.adapter.resumeRendering();
                  fragment.glSurface.onResume();
               } else {
                  fragment.adapter.pauseRendering();
                  fragment.glSurface.onPause();
               }

               fragment.recyclerView.stopScroll();
               fragment.updateRecycledPoolSizes();
               SkinAdapter adapter = fragment.adapter;
               // The two flags combine into a mode from 0 to 3, as show3d*2 + showStats; for
               // example, show3d true and showStats false gives 2.
               byte mode;
               if (App.show3d) {
                  if (App.showStats) {
                     mode = 3;
                  } else {
                     mode = 2;
                  }
               } else if (App.showStats) {
                  mode = 1;
               } else {
                  mode = 0;
               }

               adapter.setViewMode(mode);
               // Posting action 2 refreshes the adapter through the fragment's mainHandler after
               // the mode change, rather than inline.
               fragment.mainHandler.post(new DeferredTask(fragment, 2));
            }

            return;
         case 1:
            enabled = (Boolean)value;
            fragment = this.owner;
            fragment.getClass();
            if (!enabled) {
               fragment.swipeRefresh.setRefreshing(false);
            }

            return;
         default:
            List skins = (List)value;
            fragment = this.owner;
            // A new list ends any refresh in progress before the adapter update is handed to
            // App.executor.
            fragment.swipeRefresh.setRefreshing(false);
            SkinAdapter skinsAdapter = fragment.adapter;
            MultiCallback callback = new MultiCallback(fragment, 8, skins);
            skinsAdapter.getClass();
            App.executor.execute(new SkinTaskRunner(skinsAdapter, skins, callback, 27));
      }

   }
}
