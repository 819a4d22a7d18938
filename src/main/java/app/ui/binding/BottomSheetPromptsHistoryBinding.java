/*
 * Binding for the prompts history list with no bound variables: its dirty state is a single bit
 * that j() sets and f() clears, and m() reports no change for any field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.R;

/**
 * Binding of bottom_sheet_prompts_history: the list of earlier AI prompts. It has no bound values.
 */
public final class BottomSheetPromptsHistoryBinding extends RecyclerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Filled once when the class loads, mapping the prompts_list view id to slot 1.
        sViewsWithIds.put(R.id.prompts_list, 1);
    }

    public BottomSheetPromptsHistoryBinding(d0.f_2 bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Only the value 1 is ever written here, so i() reports pending work until the next
            // f().
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
