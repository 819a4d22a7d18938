package com.welrator.skinland.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SettingsViewModel extends AndroidViewModel {
    public ObservableField<Boolean> showPreview;
    public ObservableBoolean isRTL;
    MutableLiveData<Boolean> _isAlex;

    public SettingsViewModel(Application application) {
        super(application);
        // Starts false. setIsAlex uses setValue, so it must be called on the main thread.
        this._isAlex = new MutableLiveData<>(false);
        this.showPreview = new ObservableField<>(false);
        this.isRTL = new ObservableBoolean(false);
    }

    public LiveData<Boolean> isAlex() {
        return this._isAlex;
    }

    public void setIsAlex(boolean value) {
        this._isAlex.setValue(value);
    }
}
