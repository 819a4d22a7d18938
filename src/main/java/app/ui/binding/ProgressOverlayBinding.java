/*
 * Concrete binding for a five-slot layout with no bound values. f() only clears dirtyFlags, j()
 * sets it to 1 and calls o(), and m() returns false for every input. The constructor passes slots
 * 4, 1, 3 and 2 to the base as the button, progress bar, title view and subtitle view, and keeps
 * slot 0 as rootLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import d0.r_2;

public final class ProgressOverlayBinding extends ProgressButtonBinding
{
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootLayout;
    
    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean i() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            return dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.o();
    }
    
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
    
    static {
        // Maps four numeric keys to slots 1 to 4; slot 0 has no entry and is the only view whose
        // tag the constructor clears.
        sViewIds.put(2131296800, 1);
        ProgressOverlayBinding.sViewIds.put(2131296988, 2);
        ProgressOverlayBinding.sViewIds.put(2131296987, 3);
        ProgressOverlayBinding.sViewIds.put(2131296430, 4);
    }
    
    public ProgressOverlayBinding(final View view) {
        this(view, r_2.l(view, 5, null, ProgressOverlayBinding.sViewIds));
    }
    
    private ProgressOverlayBinding(final View view, final Object[] array) {
        super(null, view, (AppCompatButton)array[4], (ProgressBar)array[1], (TextView)array[3], (TextView)array[2]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (FrameLayout)array[0]).setTag((Object)null);
        this.s(view);
        this.j();
    }
}
