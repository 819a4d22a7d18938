/*
 * Binds three values onto two text views of a six-slot layout; the values live in the title,
 * subtitle and showLoading fields inherited from MainPagerBinding. setName writes title with bit
 * 0x1, setTitle writes subtitle with bit 0x2, and setShowLoading writes showLoading with bit 0x4.
 * f() takes and clears the bits under the lock. It then updates labelView and hintView as those
 * bits, or bit 0x8 from j(), require.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import d0.r_2;

public final class PageHeaderBinding extends MainPagerBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    // one bit per bound property that changed since the last binding pass
    public long dirtyFlags;
    public final TextView hintView;
    public final TextView labelView;

    @Override
    public final void f() {
        long j;
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String string = this.title;
        CharSequence charSequence2 = this.subtitle;
        Boolean bool = this.showLoading;
        long j2 = j & 12;
        int n = 0;
        if(j2 != 0L) {
            final boolean safeUnbox = r_2.q(bool);
            if(j2 != 0L) {
                long j3;
                if(safeUnbox) {
                    j3 = 32;
                }
                else {
                    j3 = 16;
                }
                j |= j3;
            }
            // hintView shows (0) only when r_2.q(showLoading) is true; otherwise it is hidden with
            // 8, even when subtitle text is set.
            if(!safeUnbox) {
                n = 8;
            }
        }
        if((j & 9) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, string);
        }
        if((j & 12) != 0x0L) {
            this.hintView.setVisibility(n);
        }
        if((j & 10) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, charSequence2);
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
            this.dirtyFlags = 8L;
        }
        this.o();
    }
    
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
    
    @Override
    public final void setShowLoading(final Boolean showLoading) {
        this.showLoading = showLoading;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        this.d(30);
        this.o();
    }
    
    @Override
    public final void setName(final String name) {
        this.title = name;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.d(0);
        this.o();
    }

    @Override
    public final void setTitle(final CharSequence title) {
        this.subtitle = title;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.d(29);
        this.o();
    }
    
    static {
        sViewIds.put(2131296365, 3);
        sViewIds.put(2131296967, 4);
        sViewIds.put(2131296780, 5);
    }
    
    public PageHeaderBinding(final View view) {
        // 6 is one more than slot 5, the highest slot the private constructor reads.
        this(view, r_2.l(view, 6, null, PageHeaderBinding.sViewIds));
    }
    
    private PageHeaderBinding(final View view, final Object[] array) {
        // Slots passed up: 3 app bar, 0 coordinator layout, 5 pager, 4 toolbar; slots 1 and 2
        // become labelView and hintView.
        super(null, view, (AppBarLayout)array[3], (CoordinatorLayout)array[0], (ViewPager2)array[5], (Toolbar)array[4]);
        this.dirtyFlags = -1L;
        // Tags are cleared only on slots 0 to 2, the ones with no sViewIds entry.
        this.coordinatorLayout.setTag((Object)null);
        (this.labelView = (TextView)array[1]).setTag((Object)null);
        (this.hintView = (TextView)array[2]).setTag((Object)null);
        this.s(view);
        this.j();
    }
}
