/*
 * Drives a pair of toggle buttons and a container from a SettingsViewModel. The RTL flag mirrors
 * the toggles' backgrounds, showPreview shows or hides the container, and isAlex decides which
 * toggle is checked. executeBindings reads each source only when its bit is dirty and registers
 * that source under a local id. onFieldChange maps those ids back to bits 0x1, 0x2 and 0x4. Bit
 * 0x10 from invalidateAll and bit 0x8 are in every mask, so either one re-reads all three sources.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;

import com.welrator.skinland.view_models.SettingsViewModel;

import d0.r_2;

public final class ToggleFormBinding extends FormBindingBase
{
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at 0. Bits 0x1 (RTL), 0x2 (preview) and 0x4 (alex) come from onFieldChange, and 0x10
     * comes from invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(2131296501, 4);
        viewIdIndex.put(2131296605, 5);
        viewIdIndex.put(2131296539, 6);
        viewIdIndex.put(2131296994, 7);
        viewIdIndex.put(2131296436, 8);
    }

    @Override
    public final void executeBindings()
    {
        // Snapshots and clears the flags under the lock, so a change reported during this pass
        // sets a bit that survives to the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel viewModel = this.mViewModel;
        boolean notAlex = false;
        Boolean missingAlex = null;
        Drawable leftBackground = null;
        Drawable rightBackground;
        int containerVisibility;
        boolean alex;
        // 0x1f is the union of the three per-source masks; if none of its bits is set, no view is
        // updated below.
        if ((dirtyFlags & 0x1fL) != 0L) {
            long rtlDirty = dirtyFlags & 0x19L;
            if (rtlDirty != 0L) {
                d0.j_2 isRTL;
                if (viewModel != null) {
                    isRTL = viewModel.isRTL;
                } else {
                    isRTL = null;
                }
                // Registering under local id 0 ties later changes of this source to case 0 of
                // onFieldChange. A null source is passed too when there is no view model.
                updateRegistration(isRTL, 0);
                boolean rtl;
                if (isRTL != null) {
                    // The boolean is read from field b; with no source, rtl is false.
                    rtl = isRTL.b;
                } else {
                    rtl = false;
                }
                if (rtlDirty != 0L) {
                    dirtyFlags |= rtl ? 20480L : 10240L;
                }
                Context context = rightToggle.getContext();
                // The two drawables are swapped between the toggles. With rtl true, the right
                // toggle gets the first id and the left toggle the second; false reverses both.
                rightBackground = rtl ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230932) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, 2131230931);
                if (rtl) {
                    leftBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftToggle.getContext(), 2131230931);
                } else {
                    leftBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftToggle.getContext(), 2131230932);
                }
            } else {
                leftBackground = null;
                rightBackground = null;
            }
            long previewDirty = dirtyFlags & 0x1aL;
            if (previewDirty != 0L) {
                d0.k showPreview;
                if (viewModel != null) {
                    showPreview = viewModel.showPreview;
                } else {
                    showPreview = null;
                }
                updateRegistration(showPreview, 1);
                // Registered as local id 1. The Boolean in field b is unboxed to choose the
                // visibility: true makes the container VISIBLE and false makes it GONE.
                boolean previewShown = r_2.safeUnbox(showPreview != null ? (Boolean) showPreview.b : null);
                if (previewDirty != 0L) {
                    dirtyFlags |= previewShown ? 1024L : 512L;
                }
                if (!previewShown) {
                    containerVisibility = View.GONE;
                } else {
                    containerVisibility = View.VISIBLE;
                }
            } else {
                containerVisibility = 0;
            }
            long alexDirty = dirtyFlags & 0x1cL;
            if (alexDirty != 0L) {
                androidx.lifecycle.LiveData alexData;
                if (viewModel != null) {
                    alexData = viewModel.isAlex();
                } else {
                    alexData = null;
                }
                // The LiveData is registered through updateLiveDataRegistration under local id 2,
                // which matches case 2 of onFieldChange.
                updateLiveDataRegistration(2, alexData);
                alex = r_2.safeUnbox(alexData != null ? (Boolean) alexData.getValue() : missingAlex);
                if (alexDirty != 0L) {
                    dirtyFlags |= alex ? 320L : 160L;
                }
                // notAlex stays false unless this branch runs, but the toggles are set only under
                // the same 0x1c mask, so that default is never applied.
                notAlex = !alex;
            } else {
                alex = false;
            }
        } else {
            alex = false;
            containerVisibility = 0;
            rightBackground = null;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // Exactly one toggle ends up checked: the left one when alex is false, the right one
            // when it is true.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(leftToggle, notAlex);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(rightToggle, alex);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            leftToggle.setBackground(leftBackground);
            rightToggle.setBackground(rightBackground);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            container.setVisibility(containerVisibility);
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The local id matches the one used with updateRegistration or updateLiveDataRegistration.
        // Only fieldId 0 marks a bit and returns true; any other field or id returns false.
        switch (localFieldId) {
            case 0: {
                d0.j_2 rtl = (d0.j_2) object;
                return onChangeRTL(fieldId);
            }
            case 1: {
                d0.k showPreview = (d0.k) object;
                return onChangeShowPreview(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData alex = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1, which is in mask 0x19, so the next pass recomputes both toggle
     * backgrounds.
     */
    public final boolean onChangeRTL(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x2, which is in mask 0x1a, so the next pass recomputes the container
     * visibility.
     */
    public final boolean onChangeShowPreview(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes all eight views unchanged to FormBindingBase.
     */
    public ToggleFormBinding(d0.f_2 bindingComponent, View root,
        ToggleButton leftToggle,
        ToggleButton rightToggle,
        AppCompatButton actionButton,
        ImageButton iconButton,
        EditText inputField,
        ImageView imageView,
        LinearLayout container,
        TextView hintView
    ) {
        super(bindingComponent, root, leftToggle, rightToggle, actionButton, iconButton, inputField, imageView, container, hintView);
    }

}
