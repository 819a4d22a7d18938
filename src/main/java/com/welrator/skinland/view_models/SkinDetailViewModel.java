/*
 * Holds the detail-screen state for one skin in d0 fields and builds the gallery and skin-pack
 * button texts from the saved and in-pack flags. The constructor seeds the flags from the SkinItem
 * and computes both texts once. It then passes callbacks to c on skinSaved and inNorvaTra, and
 * each callback redoes the matching text. Gallery texts are built on App.executor, while skin-pack
 * texts are built on the calling thread.
 */
package com.welrator.skinland.view_models;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.AndroidViewModel;

import com.welrator.skinland.App;

import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

/**
 * Screen state for one skin. The gallery and skin-pack texts are recomputed whenever skinSaved or
 * inNorvaTra changes.
 */
public class SkinDetailViewModel extends AndroidViewModel {
    public int savedCount;
    public int norvaTraCount;
    public d0.j_2 showShimmer;
    public d0.j_2 inNorvaTra;
    public d0.j_2 skinSaved;
    public d0.j_2 loading;
    public d0.k galleryAddText;
    public d0.k galleryDelText;
    public d0.k norvaTraAddText;
    public d0.k norvaTraDelText;
    public d0.j_2 showNorvaTraOpenBtn;
    public d0.k btnGalleryImage;
    public boolean isCustomSkin;
    public boolean showNorvaTra;

    public SkinDetailViewModel(Application application, SkinItem skinItem) {
        super(application);
        this.savedCount = 0;
        this.norvaTraCount = 0;
        this.showShimmer = new d0.j_2(false);
        this.inNorvaTra = new d0.j_2(false);
        this.skinSaved = new d0.j_2(false);
        this.loading = new d0.j_2(false);
        this.galleryAddText = new d0.k();
        this.galleryDelText = new d0.k();
        this.norvaTraAddText = new d0.k();
        this.norvaTraDelText = new d0.k();
        this.showNorvaTraOpenBtn = new d0.j_2(false);
        this.btnGalleryImage = new d0.k();
        // Custom skins get a null gallery image here, and the skinSaved callback never replaces
        // it, so btnGalleryImage stays null for them.
        boolean isCustom = skinItem.getCategory().equals(SkinCategory.Custom.getValue());
        this.isCustomSkin = isCustom;
        d0.k galleryImage = this.btnGalleryImage;
        Drawable drawable;
        if (isCustom) {
            drawable = null;
        } else {
            drawable = this.getApplication().getDrawable(skinItem.isSaved() ? 2131231009 : 2131231067);
        }

        galleryImage.e(drawable);
        this.skinSaved.e(skinItem.isSaved());
        application.getPackageManager();
        this.showNorvaTra = true;
        this.setGalleryText(this.skinSaved.b);
        this.setNorvaTraText(this.inNorvaTra.b);
        this.skinSaved.c(new d0.h_2() {
            @Override
            public void onPropertyChanged(d0.i_2 sender, int propertyId) {
                SkinDetailViewModel viewModel = SkinDetailViewModel.this;
                boolean saved = viewModel.skinSaved.b;
                viewModel.setGalleryText(saved);
                // Only non-custom skins switch drawables, using the same choice as the
                // constructor: saved picks the first id and unsaved the second.
                if (!viewModel.isCustomSkin) {
                    Drawable image = viewModel.getApplication().getDrawable(saved ? 2131231009 : 2131231067);
                    viewModel.btnGalleryImage.e(image);
                }
            }
        });
        this.inNorvaTra.c(new d0.h_2() {
            @Override
            public void onPropertyChanged(d0.i_2 sender, int propertyId) {
                SkinDetailViewModel viewModel = SkinDetailViewModel.this;
                viewModel.setNorvaTraText(viewModel.inNorvaTra.b);
            }
        });
    }

    /**
     * showShimmer is true when the skin is saved or custom; for example, saved false on a custom
     * skin still gives true. The strings are read and written on the executor. The delete text is
     * written only in the saved branch, so after a switch to unsaved, galleryDelText keeps its
     * earlier value.
     */
    private void setGalleryText(boolean saved) {
        this.showShimmer.e(saved || this.isCustomSkin);
        StringBuilder addText = new StringBuilder();
        StringBuilder delText = new StringBuilder();
        App.executor.execute(() -> {
            if (saved) {
                addText.append(getApplication().getString(2131886155));
                delText.append(getApplication().getString(2131886210));
                galleryDelText.e(delText.toString());
            } else {
                addText.append(getApplication().getString(2131886466));
            }

            galleryAddText.e(addText.toString());
        });
    }

    /**
     * Unlike setGalleryText, this builds the texts synchronously. norvaTraDelText is written only
     * when inPack is true and otherwise keeps its last value.
     */
    private void setNorvaTraText(boolean inPack) {
        StringBuilder addText = new StringBuilder();
        StringBuilder delText = new StringBuilder();
        if (inPack) {
            addText.append(this.getApplication().getString(2131886156));
            StringBuilder delTextValue = delText.append(this.getApplication().getString(2131886211));
            this.norvaTraDelText.e(delTextValue.toString());
        } else {
            addText.append(this.getApplication().getString(2131886467));
        }
        this.norvaTraAddText.e(addText.toString());
    }

    /**
     * Stores the count, then rebuilds the gallery texts from the current skinSaved value rather
     * than from the count.
     */
    public void updateGalleryText(int newSavedCount) {
        this.savedCount = newSavedCount;
        setGalleryText(this.skinSaved.b);
    }

    public void updateNorvaTraText() {
        setNorvaTraText(this.inNorvaTra.b);
    }
}
