package com.welrator.skinland.view_models;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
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
    public ObservableBoolean showShimmer;
    public ObservableBoolean inNorvaTra;
    public ObservableBoolean skinSaved;
    public ObservableBoolean loading;
    public ObservableField galleryAddText;
    public ObservableField galleryDelText;
    public ObservableField norvaTraAddText;
    public ObservableField norvaTraDelText;
    public ObservableBoolean showNorvaTraOpenBtn;
    public ObservableField btnGalleryImage;
    public boolean isCustomSkin;
    public boolean showNorvaTra;

    public SkinDetailViewModel(Application application, SkinItem skinItem) {
        super(application);
        this.savedCount = 0;
        this.norvaTraCount = 0;
        this.showShimmer = new ObservableBoolean(false);
        this.inNorvaTra = new ObservableBoolean(false);
        this.skinSaved = new ObservableBoolean(false);
        this.loading = new ObservableBoolean(false);
        this.galleryAddText = new ObservableField();
        this.galleryDelText = new ObservableField();
        this.norvaTraAddText = new ObservableField();
        this.norvaTraDelText = new ObservableField();
        this.showNorvaTraOpenBtn = new ObservableBoolean(false);
        this.btnGalleryImage = new ObservableField();
        // Custom skins get no gallery button image, here or in the listener below.
        boolean isCustom = skinItem.getCategory().equals(SkinCategory.Custom.getValue());
        this.isCustomSkin = isCustom;
        ObservableField galleryImage = this.btnGalleryImage;
        Drawable drawable;
        if (isCustom) {
            drawable = null;
        } else {
            drawable = this.getApplication().getDrawable(2131231067);
        }

        galleryImage.set(drawable);
        this.skinSaved.set(skinItem.isSaved());
        application.getPackageManager();
        this.showNorvaTra = true;
        // Sets the initial texts explicitly, because the listeners are attached only afterwards.
        this.setGalleryText(this.skinSaved.get());
        this.setNorvaTraText(this.inNorvaTra.get());
        this.skinSaved.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SkinDetailViewModel viewModel = SkinDetailViewModel.this;
                boolean saved = viewModel.skinSaved.get();
                viewModel.setGalleryText(saved);
                if (!viewModel.isCustomSkin) {
                    Drawable image = viewModel.getApplication().getDrawable(saved ? 2131231009 : 2131231067);
                    viewModel.btnGalleryImage.set(image);
                }
            }
        });
        this.inNorvaTra.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SkinDetailViewModel viewModel = SkinDetailViewModel.this;
                viewModel.setNorvaTraText(viewModel.inNorvaTra.get());
            }
        });
    }

    private void setGalleryText(boolean saved) {
        // The shimmer shows for saved skins and always for custom ones.
        this.showShimmer.set(saved || this.isCustomSkin);
        StringBuilder addText = new StringBuilder();
        StringBuilder delText = new StringBuilder();
        // The gallery strings are built on App.executor, so the text fields change after this
        // method returns. The delete text is set only when saved; otherwise its previous value
        // stays.
        App.executor.execute(() -> {
            if (saved) {
                addText.append(getApplication().getString(2131886155));
                delText.append(getApplication().getString(2131886210));
                galleryDelText.set(delText.toString());
            } else {
                addText.append(getApplication().getString(2131886466));
            }

            galleryAddText.set(addText.toString());
        });
    }

    private void setNorvaTraText(boolean inPack) {
        StringBuilder addText = new StringBuilder();
        StringBuilder delText = new StringBuilder();
        // Skin-pack texts are set synchronously. The delete text changes only when the skin is in
        // the pack.
        if (inPack) {
            addText.append(this.getApplication().getString(2131886156));
            StringBuilder delTextValue = delText.append(this.getApplication().getString(2131886211));
            this.norvaTraDelText.set(delTextValue.toString());
        } else {
            addText.append(this.getApplication().getString(2131886467));
        }
        this.norvaTraAddText.set(addText.toString());
    }

    /**
     * Stores the count, then rebuilds the gallery text from the current saved state.
     */
    public void updateGalleryText(int newSavedCount) {
        this.savedCount = newSavedCount;
        setGalleryText(this.skinSaved.get());
    }

    public void updateNorvaTraText() {
        setNorvaTraText(this.inNorvaTra.get());
    }
}
