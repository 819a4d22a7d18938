/*
 * A concrete SpinnerFormBinding that binds no values. dirtyFlags starts at 0, invalidateAll sets
 * bit 0x1 and calls requestRebind, and executeBindings only clears the flags. hasPendingBindings
 * is false again after that.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;

public final class SpinnerFormContentBinding extends SpinnerFormBinding
{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Six keys mapped to binding slots 1 to 6. Each class keeps its own map, so the key in the
        // first entry maps to slot 3 in TitleFieldBinding and slot 4 in ToggleFormBinding.
        viewIdIndex.put(2131296501, 1);
        viewIdIndex.put(2131296796, 2);
        viewIdIndex.put(2131296893, 3);
        viewIdIndex.put(2131296494, 4);
        viewIdIndex.put(2131296859, 5);
        viewIdIndex.put(2131296436, 6);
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
     * Declines all field changes, leaving invalidateAll as the only way to mark work pending.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public SpinnerFormContentBinding(d0.f_2 bindingComponent, View root, AppCompatButton actionButton, EditText inputField,
            ImageButton iconButton, ImageView imageView, ProgressBar progressBar, Spinner spinner) {
        super(bindingComponent, root, actionButton, inputField, iconButton, imageView, progressBar, spinner);
    }
}
