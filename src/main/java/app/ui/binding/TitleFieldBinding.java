/*
 * Binds the text of a field layout's action button and hint to the inherited passwordVisible flag,
 * choosing one of two string resources for each. The constructor maps five slots, clears the view
 * tags and calls invalidateAll. invalidateAll's bit 0x2 falls in the mask 3 that executeBindings
 * checks, so the first pass sets both texts.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import d0.r_2;

public final class TitleFieldBinding extends EditFieldBinding
{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Assigning passwordVisible directly sets no bit. Call invalidateAll afterwards so that the
     * next pass picks up the new value.
     */
    public long dirtyFlags = -1L;
    public final TextView hintView;

    static {
        viewIdIndex.put(2131296501, 3);
        viewIdIndex.put(2131296539, 4);
    }

    public TitleFieldBinding(View root) {
        this(root, r_2.mapBindings(root, 5, null, viewIdIndex));
    }

    private TitleFieldBinding(View root, Object[] bindings) {
        // Slots 2, 3 and 4 become the action button, the icon button and the input, and slots 3
        // and 4 come from viewIdIndex. Slot 0 is the ScrollView root and slot 1 the hint view.
        super(null, root, (AppCompatButton) bindings[2], (ImageButton) bindings[3], (EditText) bindings[4]);
        actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        hintView = (TextView) bindings[1];
        hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean passwordVisible = this.passwordVisible;
        long passwordDirty = dirtyFlags & 3L;
        String actionLabel;
        String hintText;
        if (passwordDirty != 0L) {
            // true chooses the first resource of each pair below and false the second, for both
            // the label and the hint.
            boolean passwordVisibleBoolean = r_2.safeUnbox(passwordVisible);
            if (passwordDirty != 0L) {
                dirtyFlags |= passwordVisibleBoolean ? 40L : 20L;
            }
            actionLabel = actionButton.getResources().getString(passwordVisibleBoolean ? 2131886221 : 2131886216);
            Resources resources;
            int hintId;
            if (passwordVisibleBoolean) {
                resources = hintView.getResources();
                hintId = 2131886223;
            } else {
                resources = hintView.getResources();
                hintId = 2131886217;
            }
            hintText = resources.getString(hintId);
        } else {
            actionLabel = null;
            hintText = null;
        }
        // Both texts are always written together, so the label and the hint never reflect
        // different flag states.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, actionLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintView, hintText);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
