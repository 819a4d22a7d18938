/*
 * Binding with no bound variables for a refreshable skin list. dirtyFlags is only ever 0 or 1:
 * invalidateAll sets 1 and requests a rebind, and executeBindings clears it without writing to any
 * view. onFieldChange returns false for every source, so observed changes never mark this binding
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;

import d0.f_2;

public final class SkinListBinding extends GlRefreshBinding {
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   /**
    * Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings reports
    * false until invalidateAll is called.
    */
   public long dirtyFlags;

   static {
      viewIdIndexes.put(2131296404, 1);
      viewIdIndexes.put(2131296923, 2);
      viewIdIndexes.put(2131296812, 3);
      viewIdIndexes.put(2131296800, 4);
   }

   public SkinListBinding(f_2 component, View view, BmSurfaceView skinView, FrameLayout container, ProgressBar progressBar, RecyclerView listView, SwipeRefreshLayout refreshLayout) {
      super(component, view, skinView, container, progressBar, listView, refreshLayout);
   }

   @Override
   public final void executeBindings() {
      // Clearing the flag is all a rebind does, since no view depends on a variable.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
