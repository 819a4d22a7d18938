/*
 * Data binding for an app bar layout that binds no variables and watches no field objects, so its
 * dirty flags only mark whether a rebind is pending and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import d0.f_2;

public final class AppBarBinding2 extends ToolbarBaseBinding {
   /**
    * Maps four view resource ids to binding-array slots 1 to 4.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(2131296365, 1);
      sViewsWithIds.put(2131296967, 2);
      sViewsWithIds.put(2131296563, 3);
      sViewsWithIds.put(2131296393, 4);
   }

   public AppBarBinding2(f_2 component, View view, AppBarLayout appBarLayout, FrameBannerLayout bannerLayout, Toolbar toolbar) {
      super(component, view, appBarLayout, bannerLayout, toolbar);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 is the only flag used here, and any non-zero value makes hasPendingBindings
         // report true until executeBindings clears it.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
