package com.welrator.skinland.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import d0.j_2;
import d0.k;

public class SettingsViewModel extends AndroidViewModel {
    public k<Boolean> showPreview;
    public j_2 isRTL;
    MutableLiveData<Boolean> _isAlex;

    public SettingsViewModel(Application application) {
        super(application);
        // Starts false. setIsAlex uses setValue, so it must be called on the main thread.
        this._isAlex = new MutableLiveData<>(false);
        this.showPreview = new k<>(false);
        this.isRTL = new j_2(false);
    }

    public LiveData<Boolean> isAlex() {
        return this._isAlex;
    }

    public void setIsAlex(boolean value) {
        this._isAlex.setValue(value);
    }
}
