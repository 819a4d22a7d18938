/*
 * Applies title, caption, model and expanded to a seventeen-slot layout. Setters store a value and
 * mark a bit (model 0x1, title 0x2, caption 0x8). f() takes and clears all bits under the lock,
 * computes visibility only for the groups whose bits are set, and then updates the matching views.
 * j() and the constructor set bit 0x10, which every group mask includes, so that pass refreshes
 * all four groups. m() marks the model bit again when called with 0 and 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.welrator.skinland.skinrenderer.bitmap.BmSurfaceView;
import com.welrator.skinland.utils.ui.FrameBannerLayout;

import d0.j_2;
import d0.r_2;

public final class MainScreenContentBinding extends MainScreenBinding2 {
    /**
     * Maps eight numeric keys to slots 9 to 16, the slots read for views passed to the base or
     * kept only as locals; slots 0 to 8 have no entry and are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final FrameLayout badgeLayout;
    // one bit per bound property that changed since the last binding pass
    public long dirtyFlags;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    
    @Override
    public final void f() {
        long j;
        // Taking and clearing the bits in one locked step keeps a setter's bit for the next pass
        // if it arrives during this one.
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String s = this.title;
        j_2 model = this.model;
        Boolean expanded = this.expanded;
        final String caption = this.caption;
        long n = j & 0x12L;
        int gone = 8;
        int n4 = 0;
        int n2;
        if (n != 0x0L) {
            boolean b;
            // An empty title hides subtitleView; a null title counts as not empty. Example: ""
            // gives b = true and n2 = 8, while null gives b = false and n2 = 0, so the view stays
            // visible with null text.
            if (s != null) {
                b = s.isEmpty();
            }
            else {
                b = false;
            }
            if (n != 0x0L) {
                long j2;
                if (b) {
                    j2 = 4096;
                }
                else {
                    j2 = 2048;
                }
                j |= j2;
            }
            if (b) {
                n2 = 8;
            }
            else {
                n2 = 0;
            }
        }
        else {
            n2 = 0;
        }
        long n5 = 17 & j;
        int n6;
        int n7;
        if (n5 != 0x0L) {
            boolean value;
            // A null model counts as false. When model.b is true the badge layout shows (0) and
            // the button is hidden (8); when it is false the reverse holds.
            if (model != null) {
                value = model.b;
            }
            else {
                value = false;
            }
            if (n5 != 0x0L) {
                j |= value ? 65600L : 32800L;
            }
            n6 = value ? 0 : 8;
            n7 = value ? 8 : 0;
        }
        else {
            n7 = 0;
            n6 = 0;
        }
        long j4 = 20 & j;
        int n8;
        int n9;
        if (j4 != 0x0L) {
            // When r_2.q(expanded) is true, contentLayout and refreshLayout get 8 and footerLayout
            // gets 0; otherwise contentLayout and refreshLayout show and the footer is hidden.
            boolean b = r_2.q(expanded);
            if (j4 != 0x0L) {
                long i;
                if (b) {
                    i = 17408;
                }
                else {
                    i = 8704;
                }
                j |= i;
            }
            if (b) {
                n8 = 8;
            }
            else {
                n8 = 0;
            }
            n9 = b ? 0 : 8;
        }
        else {
            n8 = 0;
            n9 = 0;
        }
        long n3 = 24 & j;
        if (n3 != 0x0L) {
            boolean b;
            // Caption follows the title rule: an empty caption hides headerLayout, and a null
            // caption leaves it shown.
            if (caption != null) {
                b = caption.isEmpty();
            }
            else {
                b = false;
            }
            if (n3 != 0x0L) {
                long j3;
                if (b) {
                    j3 = 256;
                }
                else {
                    j3 = 128;
                }
                j |= j3;
            }
            n4 = !b ? 0 : gone;
        }
        // Visibilities are applied only for groups whose mask matched, so a lone setCaption
        // touches just headerLayout and titleView.
        if ((j & 0x14) != 0x0L) {
            this.contentLayout.setVisibility(n8);
            this.footerLayout.setVisibility(n9);
            this.refreshLayout.setVisibility(n8);
        }
        if ((j & 0x11) != 0x0L) {
            this.button.setVisibility(n7);
            this.badgeLayout.setVisibility(n6);
        }
        if ((j & 0x18) != 0x0L) {
            this.headerLayout.setVisibility(n4);
            // The caption text goes to titleView and the title text to subtitleView, matching the
            // visibility pairs computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, caption);
        }
        if ((j & 0x12) != 0x0L) {
            this.subtitleView.setVisibility(n2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, s);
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
            this.dirtyFlags = 16L;
        }
        this.o();
    }
    
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        if (n == 0) {
            final j_2 model = (j_2)o;
            if (n2 == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final void setModel(final j_2 model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.d(0);
        this.o();
    }

    @Override
    public final void setCaption(final String caption) {
        this.caption = caption;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.d(0);
        this.o();
    }

    @Override
    public final void setTitle(final String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.d(28);
        this.o();
    }
    
    static {
        sViewIds.put(2131296365, 9);
        sViewIds.put(2131296967, 10);
        sViewIds.put(2131296404, 11);
        sViewIds.put(2131296812, 12);
        sViewIds.put(2131296635, 13);
        sViewIds.put(2131296602, 14);
        sViewIds.put(2131296800, 15);
        sViewIds.put(2131296393, 16);
    }
    
    public MainScreenContentBinding(final View view) {
        // 17 is one more than slot 16, the highest slot read below.
        this(view, r_2.l(view, 17, null, MainScreenContentBinding.sViewIds));
    }
    
    private MainScreenContentBinding(final View view, final Object[] array) {
        // Slots passed up: 9 appBar, 16 banner, 11 skinView, 5 contentLayout, 7 button, 15
        // progress, 12 list, 4 refreshLayout, 10 toolbar.
        super(null, view, (AppBarLayout)array[9], (FrameBannerLayout)array[16], (BmSurfaceView)array[11], (LinearLayout)array[5], (AppCompatButton)array[7], (ProgressBar)array[15], (RecyclerView)array[12], (SwipeRefreshLayout)array[4], (Toolbar)array[10]);
        // views without a field still get their types checked
        final ImageView imageView = (ImageView)array[14];
        final ProgressBar loadingBar = (ProgressBar)array[13];
        // -1 is replaced by 0x10 when j() runs at the end.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag((Object)null);
        this.button.setTag((Object)null);
        ((CoordinatorLayout)array[0]).setTag((Object)null);
        (this.headerLayout = (LinearLayout)array[1]).setTag((Object)null);
        (this.titleView = (TextView)array[2]).setTag((Object)null);
        (this.subtitleView = (TextView)array[3]).setTag((Object)null);
        (this.badgeLayout = (FrameLayout)array[6]).setTag((Object)null);
        (this.footerLayout = (LinearLayout)array[8]).setTag((Object)null);
        this.refreshLayout.setTag((Object)null);
        this.s(view);
        // Called after every view field is assigned.
        this.j();
    }
}
