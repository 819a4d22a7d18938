/*
 * Concrete ToolbarBinding with no bound values: f() clears dirtyFlags, j() sets it to 2 and calls
 * o(), and m() returns false for every input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import d0.f_2;

public final class SimpleToolbarBinding extends ToolbarBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;
    
    @Override
    public final void f() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public final boolean i() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void j() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.o();
    }
    
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
    
    static {
        sViewIds.put(2131296365, 1);
        sViewIds.put(2131296967, 2);
        sViewIds.put(2131296563, 3);
        sViewIds.put(2131296393, 4);
    }
    
    /**
     * Unlike the other concrete bindings here, this constructor takes the views directly and calls
     * neither r_2.l, s nor j(), so dirtyFlags keeps its default 0 until j() is called.
     */
    public SimpleToolbarBinding(final f_2 dataBindingComponent, final View view, final AppBarLayout appBarLayout, final FrameBannerLayout frameBannerLayout, final Toolbar toolbar) {
        super(dataBindingComponent, view, appBarLayout, frameBannerLayout, toolbar);
    }
}
