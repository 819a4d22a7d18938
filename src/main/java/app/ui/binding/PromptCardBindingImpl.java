/*
 * A binding with no model values. j puts bit 0x1 in the mask and calls o, i reports whether any
 * bit is pending, and f clears the mask without touching a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

public final class PromptCardBindingImpl extends PromptCardBindingBase {

    public long dirtyFlags = 0;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three keys map to indices 1, 2 and 3. This class takes its views directly as constructor
        // arguments and never reads the map.
        sViewsWithIds.put(2131296366, 1);
        sViewsWithIds.put(2131296805, 2);
        sViewsWithIds.put(2131296563, 3);
    }

    public PromptCardBindingImpl(d0.f_2 bindingComponent, View root
            , CardView cardView, DefaultLayoutPromptView promptView) {
        // The constructor does not call j, so dirtyFlags stays 0 and i returns false until j is
        // called.
        super(bindingComponent, root
            , cardView, promptView);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void f() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
