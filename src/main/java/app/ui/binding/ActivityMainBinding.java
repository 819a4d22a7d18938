/*
 * Binds the main screen's root layout; the only bound work it does is driving the included
 * content_main binding held in mainView. The static block registers that include and maps eight
 * view ids to slots 3 to 10. invalidateAll and m raise bits in dirtyFlags. hasPendingBindings
 * reports those bits together with the child's pending state, and executeBindings clears them and
 * runs the child's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.welrator.skinland.R;
import com.welrator.skinland.utils.ui.FrameBannerLayout;
import com.welrator.skinland.utils.ui.view.MoveUpFab;
import com.welrator.skinland.utils.ui.view.UploadFab;

import d0.f_2;
import layouts.LayoutIncludes;

public final class ActivityMainBinding extends MainBaseBinding {
    public static final LayoutIncludes includedLayouts = new LayoutIncludes(24);
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a change reported through m, and invalidateAll writes 2. executeBindings never
     * tests single bits; it only resets the whole value.
     */
    public long dirtyFlags;

    static {
        // content_main is included at view index 2
        String[] includeNames = new String[1];
        includeNames[0] = "content_main";
        int[] includeIndexes = new int[1];
        includeIndexes[0] = 2;
        ((String[][]) includedLayouts.layouts)[1] = includeNames;
        ((int[][]) includedLayouts.indexes)[1] = includeIndexes;
        ((int[][]) includedLayouts.layoutIds)[1] = new int[]{R.layout.content_main};
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_spinner, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.spinner, 5);
        viewsWithIds.put(R.id.bannerLayout, 6);
        viewsWithIds.put(R.id.drawer_header, 7);
        viewsWithIds.put(R.id.content_layout, 8);
        viewsWithIds.put(R.id.fab, 9);
        viewsWithIds.put(R.id.fab_small, 10);
    }

    public ActivityMainBinding(f_2 dataBindingComponent, View view,
            UploadFab addUploadFab, FrameBannerLayout frameBannerLayout,
            PromptCardBindingBase promptCardBinding,
            DrawerLayout drawerLayout,
            AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
            MoveUpFab moveUpFab, NavigationView navigationView, Spinner spinner,
            Toolbar toolbar, UploadFab uploadFab) {
        super(dataBindingComponent,
                view,
                addUploadFab,
                frameBannerLayout,
                promptCardBinding,
                drawerLayout,
                appBarLayout,
                coordinatorLayout,
                moveUpFab,
                navigationView,
                spinner,
                toolbar,
                uploadFab);
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the child runs. A change reported during the
        // child's pass then sets a fresh bit and is not wiped by this reset.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        super.mainView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (super.mainView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.mainView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the included binding, is handled. With fieldId 0 it sets bit 1 and
        // returns true, any other fieldId returns false, and any other localFieldId falls through
        // with changed still false.
        if (localFieldId == 0) {
            PromptCardBindingBase promptCardBindingBase = (PromptCardBindingBase) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                changed = true;
            } else {
                return false;
            }
        }
        return changed;
    }
}
