/*
 * Starts a skin upload through ApiClient and exposes the upload outcome and the skin bitmap as
 * LiveData for the UI. The SkinUploadCallback it creates reports back through setUploadResponse.
 */
package com.welrator.skinland.view_models;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.net.ApiClient;
import observable.ObservableFlag;
import com.welrator.skinland.models.volley_upload.UploadResponse;

public class SkinUploadViewModel2 extends AndroidViewModel {

    public ObservableFlag loading = new ObservableFlag(false);
    private String modelType;
    private final MutableLiveData uploadResponse = new MutableLiveData<>();
    private final MutableLiveData skinModelBitmap = new MutableLiveData<>(null);

    public SkinUploadViewModel2(Application application) {
        super(application);
    }

    public String getModelType() {
        return modelType;
    }

    public LiveData getSkinModelBitmap() {
        return skinModelBitmap;
    }

    public LiveData getUploadResponse() {
        return uploadResponse;
    }

    public void setModelType(String str) {
        modelType = str;
    }

    public void setSkinModelBitmap(Bitmap bitmap) {
        skinModelBitmap.postValue(bitmap);
    }

    /**
     * postValue lets the upload callback and executor tasks report from any thread; observers get
     * the value later on the main thread, and if several posts arrive before then only the last is
     * delivered.
     */
    public void setUploadResponse(UploadResponse result) {

        uploadResponse.postValue(result);
    }

    /**
     * Each call creates a new SkinUploadCallback holding this bitmap, name and model type; the
     * modelType argument is separate from the modelType field, which only setModelType changes.
     */
    public void uploadSkin(Bitmap bitmap, String modelType, String skinName, String accessToken) {
        ApiClient.uploadImage(bitmap, modelType, skinName, accessToken, new SkinUploadCallback(this, bitmap, skinName, modelType));
    }

}
