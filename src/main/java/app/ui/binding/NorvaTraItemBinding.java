/*
 * Binds a skin detail panel to a SkinDetailViewModel. Ten observable fields of the view model each
 * own a registration slot and a dirty bit, and onFieldChange turns a change into that bit.
 * executeBindings snapshots the bits and recomputes each group whose own bit or one of the shared
 * 0xc00 bits is set. For each such group it re-registers the observable, reads the value and
 * writes the result into the buttons, text views, progress bar, divider and shimmer layout. The
 * view fields and viewModel come from SkinPanelBinding2. Bit access is locked on this.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welrator.skinland.view_models.SkinDetailViewModel;

import d0.f_2;
import d0.j_2;
import d0.k;

public final class NorvaTraItemBinding extends SkinPanelBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // Bits 0-9 mark the observed view model fields in registration order; 0x800 requests a full rebind.
    public long dirtyFlags;

    static {
        viewIdMap.put(2131296582, 9);
        viewIdMap.put(2131296420, 10);
        viewIdMap.put(2131296984, 11);
        viewIdMap.put(2131296894, 12);
        viewIdMap.put(2131296893, 13);
    }

    public NorvaTraItemBinding(f_2 bindingComponent, View root, ImageButton imageButton,
            AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
            AppCompatButton fourthButton, AppCompatButton fifthButton, View childView, LinearLayout linearLayout,
            ProgressBar progressBar, Spinner spinner, TextView textView, ShimmerFrameLayout shimmerFrameLayout) {
        // Every view goes straight to SkinPanelBinding2; this class adds only the dirty bits and
        // the binding logic.
        super(bindingComponent, root, imageButton, firstButton, secondButton, thirdButton, fourthButton,
                fifthButton, childView, linearLayout, progressBar, spinner, textView, shimmerFrameLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true when any bit is set, including a bit set by onFieldChange after the
            // last pass.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 lies in the 0xc00 part of every group mask, so the next pass recomputes and
            // applies every group.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // localFieldId is the slot under which updateRegistration registered the observable. Only
        // fieldId 0 marks a bit; any other fieldId, or an unknown slot, returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0:
                return onSkinSavedChanged(fieldId);
            case 1:
                return onGalleryAddTextChanged(fieldId);
            case 2:
                return onGalleryDelTextChanged(fieldId);
            case 3:
                return onShowNorvaTraOpenBtnChanged(fieldId);
            case 4:
                return onBtnGalleryImageChanged(fieldId);
            case 5:
                return onLoadingChanged(fieldId);
            case 6:
                return onShowShimmerChanged(fieldId);
            case 7:
                return onNorvaTraDelTextChanged(fieldId);
            case 8:
                return onInNorvaTraChanged(fieldId);
            case 9:
                // Slot 9 is norvaTraAddText; it sets bit 0x200, which the 0xe00 group tests.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Slot 0, skinSaved, sets bit 0x1, which feeds primaryButton's visibility.
     */
    public final boolean onSkinSavedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, galleryAddText, sets bit 0x2, which feeds closeButton's text.
     */
    public final boolean onGalleryAddTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, galleryDelText, sets bit 0x4, which feeds primaryButton's text.
     */
    public final boolean onGalleryDelTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, showNorvaTraOpenBtn, sets bit 0x8.
     */
    public final boolean onShowNorvaTraOpenBtnChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, btnGalleryImage, sets bit 0x10, which feeds closeButton's end drawable.
     */
    public final boolean onBtnGalleryImageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, loading, sets bit 0x20, which feeds progressBar's visibility.
     */
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, inNorvaTra, sets bit 0x100. The 0xd00 group tests it, and that group also drives the
     * delete button and the share button icon.
     */
    public final boolean onInNorvaTraChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, showShimmer, sets bit 0x40, which feeds shimmerLayout's visibility.
     */
    public final boolean onShowShimmerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, norvaTraDelText, sets bit 0x80.
     */
    public final boolean onNorvaTraDelTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. An observable change that lands during the pass
            // sets its bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // viewModel is read once per pass. A null view model makes every group fall back to null
        // text, false flags and therefore hidden views.
        SkinDetailViewModel viewModel = this.viewModel;
        int skinSavedVisibility;
        String galleryAddText;
        String galleryDelText;
        int norvaTraOpenVisibility;
        Drawable galleryImage;
        int loadingVisibility;
        int shimmerVisibility;
        boolean showNorvaTra;
        boolean inNorvaTra;
        Drawable norvaTraDrawable;
        String norvaTraAddText;
        String norvaTraDelText;
        int norvaTraVisibility;
        // No group mask reaches above bit 0x800. When none of the low twelve bits is set, every
        // value keeps its default and no view is written.
        if ((0xfffL & dirtyFlags) != 0L) {
            // Group for skinSaved: its own bit 0x1 or the 0xc00 bits.
            long skinSavedFlags = dirtyFlags & 0xc01L;
            if (skinSavedFlags != 0L) {
                j_2 viewModelSkinSaved;
                if (viewModel != null) {
                    viewModelSkinSaved = viewModel.skinSaved;
                } else {
                    viewModelSkinSaved = null;
                }
                // Registers the current observable, or null, under slot 0, which onFieldChange
                // maps back to bit 0x1.
                updateRegistration(viewModelSkinSaved, 0);
                boolean skinSaved;
                if (viewModelSkinSaved != null) {
                    skinSaved = viewModelSkinSaved.b;
                } else {
                    skinSaved = false;
                }
                if (skinSavedFlags != 0L) {
                    dirtyFlags |= skinSaved ? 8192L : 4096L;
                }
                // Example: skinSaved false gives 8 and primaryButton is hidden; true gives 0 and
                // it shows.
                if (!skinSaved) {
                    skinSavedVisibility = 8;
                } else {
                    skinSavedVisibility = 0;
                }
            } else {
                // This 0 never reaches a view, because primaryButton's visibility is set only
                // under the same 0xc01 mask.
                skinSavedVisibility = 0;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                k viewModelGalleryAddText;
                if (viewModel != null) {
                    viewModelGalleryAddText = viewModel.galleryAddText;
                } else {
                    viewModelGalleryAddText = null;
                }
                updateRegistration(viewModelGalleryAddText, 1);
                if (viewModelGalleryAddText != null) {
                    // The String cast throws ClassCastException if the observable holds another
                    // type; a null observable leaves the text null.
                    galleryAddText = (String) viewModelGalleryAddText.b;
                } else {
                    galleryAddText = null;
                }
            } else {
                galleryAddText = null;
            }
            // galleryDelText becomes primaryButton's text, so that button's text and its
            // visibility come from different observables.
            if ((dirtyFlags & 0xc04L) != 0L) {
                k viewModelGalleryDelText;
                if (viewModel != null) {
                    viewModelGalleryDelText = viewModel.galleryDelText;
                } else {
                    viewModelGalleryDelText = null;
                }
                updateRegistration(viewModelGalleryDelText, 2);
                if (viewModelGalleryDelText != null) {
                    galleryDelText = (String) viewModelGalleryDelText.b;
                } else {
                    galleryDelText = null;
                }
            } else {
                galleryDelText = null;
            }
            // showNorvaTraOpenBtn decides tertiaryButton's visibility; false hides it with 8.
            long norvaTraOpenFlags = dirtyFlags & 0xc08L;
            if (norvaTraOpenFlags != 0L) {
                j_2 viewModelShowNorvaTraOpen;
                if (viewModel != null) {
                    viewModelShowNorvaTraOpen = viewModel.showNorvaTraOpenBtn;
                } else {
                    viewModelShowNorvaTraOpen = null;
                }
                updateRegistration(viewModelShowNorvaTraOpen, 3);
                boolean showNorvaTraOpen;
                if (viewModelShowNorvaTraOpen != null) {
                    showNorvaTraOpen = viewModelShowNorvaTraOpen.b;
                } else {
                    showNorvaTraOpen = false;
                }
                if (norvaTraOpenFlags != 0L) {
                    dirtyFlags |= showNorvaTraOpen ? 2097152L : 1048576L;
                }
                if (!showNorvaTraOpen) {
                    norvaTraOpenVisibility = 8;
                } else {
                    norvaTraOpenVisibility = 0;
                }
            } else {
                norvaTraOpenVisibility = 0;
            }
            // btnGalleryImage becomes closeButton's end drawable; the Drawable cast fails for any
            // other held type.
            if ((dirtyFlags & 0xc10L) != 0L) {
                k viewModelBtnGalleryImage;
                if (viewModel != null) {
                    viewModelBtnGalleryImage = viewModel.btnGalleryImage;
                } else {
                    viewModelBtnGalleryImage = null;
                }
                updateRegistration(viewModelBtnGalleryImage, 4);
                if (viewModelBtnGalleryImage != null) {
                    galleryImage = (Drawable) viewModelBtnGalleryImage.b;
                } else {
                    galleryImage = null;
                }
            } else {
                galleryImage = null;
            }
            // loading true shows progressBar; false hides it with 8.
            long loadingFlags = dirtyFlags & 0xc20L;
            if (loadingFlags != 0L) {
                j_2 viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(viewModelLoading, 5);
                boolean loading;
                if (viewModelLoading != null) {
                    loading = viewModelLoading.b;
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 8388608L : 4194304L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // showShimmer true shows shimmerLayout; false hides it with 8.
            long shimmerFlags = dirtyFlags & 0xc40L;
            if (shimmerFlags != 0L) {
                j_2 viewModelShowShimmer;
                if (viewModel != null) {
                    viewModelShowShimmer = viewModel.showShimmer;
                } else {
                    viewModelShowShimmer = null;
                }
                updateRegistration(viewModelShowShimmer, 6);
                boolean showShimmer;
                if (viewModelShowShimmer != null) {
                    showShimmer = viewModelShowShimmer.b;
                } else {
                    showShimmer = false;
                }
                if (shimmerFlags != 0L) {
                    dirtyFlags |= showShimmer ? 131072L : 65536L;
                }
                if (!showShimmer) {
                    shimmerVisibility = 8;
                } else {
                    shimmerVisibility = 0;
                }
            } else {
                shimmerVisibility = 0;
            }
            // norvaTraDelText becomes secondaryButton's text.
            if ((dirtyFlags & 0xc80L) != 0L) {
                k viewModelNorvaTraDelText;
                if (viewModel != null) {
                    viewModelNorvaTraDelText = viewModel.norvaTraDelText;
                } else {
                    viewModelNorvaTraDelText = null;
                }
                updateRegistration(viewModelNorvaTraDelText, 7);
                if (viewModelNorvaTraDelText != null) {
                    norvaTraDelText = (String) viewModelNorvaTraDelText.b;
                } else {
                    norvaTraDelText = null;
                }
            } else {
                norvaTraDelText = null;
            }
            // showNorvaTra is read as a plain field and is never registered. A change to it
            // therefore reaches the views only through the 0xc00 bits, not through bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0L) {
                j_2 viewModelInNorvaTra;
                if (viewModel != null) {
                    showNorvaTra = viewModel.showNorvaTra;
                    viewModelInNorvaTra = viewModel.inNorvaTra;
                } else {
                    showNorvaTra = false;
                    viewModelInNorvaTra = null;
                }
                // Registering under slot 8 routes later inNorvaTra changes through
                // onInNorvaTraChanged to bit 0x100.
                updateRegistration(viewModelInNorvaTra, 8);
                if ((dirtyFlags & 0xc00L) != 0L) {
                    dirtyFlags |= showNorvaTra ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xd00L) != 0L) {
                    dirtyFlags |= showNorvaTra ? 134217728L : 67108864L;
                }
                // shareButton and divider are only updated under 0xc00, so a change to inNorvaTra
                // alone must not alter this visibility.
                if ((dirtyFlags & 0xc00L) != 0L && !showNorvaTra) {
                    norvaTraVisibility = 8;
                } else {
                    norvaTraVisibility = 0;
                }
                if (viewModelInNorvaTra != null) {
                    inNorvaTra = viewModelInNorvaTra.b;
                } else {
                    inNorvaTra = false;
                }
                if ((dirtyFlags & 0xd00L) != 0L) {
                    dirtyFlags |= inNorvaTra ? 524288L : 262144L;
                }
                // The icon follows inNorvaTra. It is loaded with the context of shareButton, the
                // view that shows it.
                norvaTraDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(shareButton.getContext(),
                        inNorvaTra ? 2131231009 : 2131231067);
            } else {
                // Without any 0xd00 bit, none of the views that depend on these values is written,
                // so these defaults are never shown.
                norvaTraDrawable = null;
                showNorvaTra = false;
                inNorvaTra = false;
                norvaTraVisibility = 0;
            }
            // Mask 0xe00 is norvaTraAddText's bit 0x200 plus the shared full-rebind bits.
            if ((dirtyFlags & 0xe00L) != 0L) {
                k viewModelNorvaTraAddText;
                if (viewModel != null) {
                    viewModelNorvaTraAddText = viewModel.norvaTraAddText;
                } else {
                    viewModelNorvaTraAddText = null;
                }
                // Registering under slot 9 ties later norvaTraAddText changes to bit 0x200 through
                // the inline case in onFieldChange.
                updateRegistration(viewModelNorvaTraAddText, 9);
                if (viewModelNorvaTraAddText != null) {
                    norvaTraAddText = (String) viewModelNorvaTraAddText.b;
                } else {
                    norvaTraAddText = null;
                }
            } else {
                norvaTraAddText = null;
            }
        } else {
            // Defaults for an empty pass; none is written, since every apply mask below tests only
            // the low twelve bits.
            norvaTraAddText = null;
            norvaTraDrawable = null;
            norvaTraDelText = null;
            skinSavedVisibility = 0;
            loadingVisibility = 0;
            galleryDelText = null;
            galleryAddText = null;
            norvaTraOpenVisibility = 0;
            galleryImage = null;
            shimmerVisibility = 0;
            norvaTraVisibility = 0;
            showNorvaTra = false;
            inNorvaTra = false;
        }
        // The delete button shows only when showNorvaTra and inNorvaTra are both true. For
        // example, showNorvaTra false with inNorvaTra true gives GONE.
        long norvaTraFlags = dirtyFlags & 0xd00L;
        int norvaTraDelVisibility;
        if (norvaTraFlags != 0L) {
            // Overwrites inNorvaTra with the AND of both flags. The share icon was already chosen
            // from the raw value above, so it still follows inNorvaTra alone.
            if (!showNorvaTra) {
                inNorvaTra = false;
            }
            if (norvaTraFlags != 0L) {
                dirtyFlags |= inNorvaTra ? 32768L : 16384L;
            }
            norvaTraDelVisibility = inNorvaTra ? 0 : 8;
        } else {
            // secondaryButton's visibility is written only under the same 0xd00 mask, so this 0
            // never reaches it.
            norvaTraDelVisibility = 0;
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.primaryButton.setVisibility(skinSavedVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, galleryDelText);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            this.secondaryButton.setVisibility(norvaTraDelVisibility);
            TextView view = this.shareButton;
            // Bounds must be set first because setCompoundDrawablesRelative uses the drawable's
            // current bounds. A null drawable removes the end icon.
            if (norvaTraDrawable != null) {
                norvaTraDrawable.setBounds(0, 0, norvaTraDrawable.getIntrinsicWidth(),
                        norvaTraDrawable.getIntrinsicHeight());
            }
            // In the relative array, index 2 is the end slot. The start, top and bottom drawables
            // (0, 1, 3) are passed back unchanged.
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    norvaTraDrawable, compoundDrawablesRelative[3]);
        }
        // secondaryButton's text updates under 0xc80 and its visibility under 0xd00, so either can
        // change without the other.
        if ((dirtyFlags & 0xc80L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, norvaTraDelText);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.tertiaryButton.setVisibility(norvaTraOpenVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextView closeView = this.closeButton;
            if (galleryImage != null) {
                galleryImage.setBounds(0, 0, galleryImage.getIntrinsicWidth(), galleryImage.getIntrinsicHeight());
            }
            // The same end-slot swap, for closeButton, keeps its other three drawables.
            Drawable[] compoundDrawablesRelative = closeView.getCompoundDrawablesRelative();
            closeView.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    galleryImage, compoundDrawablesRelative[3]);
        }
        // closeButton's text and its drawable use separate masks, 0xc02 and 0xc10.
        if ((dirtyFlags & 0xc02L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, galleryAddText);
        }
        // shareButton and divider always receive the same visibility, derived from showNorvaTra.
        if ((dirtyFlags & 0xc00L) != 0L) {
            this.shareButton.setVisibility(norvaTraVisibility);
            this.divider.setVisibility(norvaTraVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareButton, norvaTraAddText);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
    }
}
