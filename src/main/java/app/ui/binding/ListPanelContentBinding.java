/*
 * A concrete ListPanelBinding with nothing to bind. invalidateAll sets its single dirty bit,
 * executeBindings clears it without touching any view, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelContentBinding extends ListPanelBinding
{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Five keys mapped to binding slots 1 to 5, filled once when the class loads.
        viewIdIndex.put(2131296501, 1);
        viewIdIndex.put(2131296856, 2);
        viewIdIndex.put(2131296857, 3);
        viewIdIndex.put(2131296458, 4);
        viewIdIndex.put(2131296813, 5);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every field, because this binding reads no observable field.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Passes all five views straight to ListPanelBinding, which stores them.
     */
    public ListPanelContentBinding(d0.f_2 bindingComponent, View root, ImageButton leftButton, ImageButton rightButton,
            RecyclerView listView, LinearLayout panel, View emptyView) {
        super(bindingComponent, root, leftButton, rightButton, listView, panel, emptyView);
    }
}
