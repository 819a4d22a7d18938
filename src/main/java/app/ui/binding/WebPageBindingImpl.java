/*
 * Concrete web page binding with nothing to compute. The constructor forwards every view to
 * WebPageBinding. f() only clears dirtyFlags, j() sets it to 1, and m() returns false for every
 * slot. As a result, i() is true only between a call to j() and the next f().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;

import d0.f_2;

public final class WebPageBindingImpl extends WebPageBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        // Six view ids paired with slots 1 to 6; this class's constructor receives its views
        // directly as arguments.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131296365, 1);
        sparseIntArray.put(2131296967, 2);
        sparseIntArray.put(2131296839, 3);
        sparseIntArray.put(2131296798, 4);
        sparseIntArray.put(2131297017, 5);
        sparseIntArray.put(2131296799, 6);
    }

    public WebPageBindingImpl(f_2 dataBindingComponent, View view, AppBarLayout appBarLayout, CardView cardView, ProgressBar progressBar, ScrollView scrollView, Toolbar toolbar, WebView webView) {
        super(dataBindingComponent, view, appBarLayout, cardView, progressBar, scrollView, toolbar, webView);
    }

    @Override
    public final void f() {
        // No view is written; taking the lock and zeroing the flags is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // The only bit ever stored, so i() turns true here and false again after f().
            this.dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // No observable slots exist, so no change notification ever marks this binding dirty.
        return false;
    }
}
