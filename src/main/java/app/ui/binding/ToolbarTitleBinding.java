/*
 * Binds the toolbar title layout. The constructor casts the slots of a bindings array, clears the
 * view tags and calls invalidateAll. executeBindings then copies the inherited subtitle and title
 * strings into subtitleView and titleView, each guarded by its own dirty-bit mask, and setTitle
 * stores text and sets bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.R;

import d0.r_2;

public final class ToolbarTitleBinding extends AppBarBinding {
    public long dirtyFlags;
    public final TextView subtitleView;
    public final TextView titleView;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 3, 4 and 5 match the private constructor's casts to AppBarLayout, Toolbar and
        // NestedScrollView; slots 0 to 2 are the root and the two text views.
        viewsWithIds.put(R.id.appbar_layout, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.nestedScrollView, 5);
    }

    public ToolbarTitleBinding(View view) {
        this(view, r_2.l(view, 6, null, viewsWithIds));
    }

    private ToolbarTitleBinding(View view, Object[] bindings) {
        super(null,
                view,
                (AppBarLayout) bindings[3],
                (NestedScrollView) bindings[5],
                (Toolbar) bindings[4]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String subtitle;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        subtitle = this.subtitle;
        String title = this.title;
        // Bit 1 drives only subtitleView (mask 5), bit 2 only titleView (mask 6), and bit 4 both.
        // So invalidateAll, which writes 4, refreshes both views.
        long titleDirty = 6 & dirty;
        if ((dirty & 5) != 0) {
            this.subtitleView.setText(subtitle);
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setTitle(String str) {
        // The argument goes into subtitle and bit 1 is set, so the next executeBindings rewrites
        // subtitleView from it and leaves titleView unchanged.
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
}
