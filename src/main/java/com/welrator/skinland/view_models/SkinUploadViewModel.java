package com.welrator.skinland.view_models;

import F1.y_2;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.models.volley_upload.UploadResponse;

import java.io.File;

import app.skin.model.SkinItem;
import app.net.ApiClient;
import app.net.UploadListener;
import u6.D_2;
import uploads.SaveUploadedSkinJob;

/**
 * Loads the saved skin bitmap when constructed and exposes upload results through uploadResponse.
 */
public class SkinUploadViewModel extends AndroidViewModel {
   private String modelType;
   public d0.j_2 loading;
   public d0.j_2 blockedSkin;
   private final MutableLiveData uploadResponse;
   V1.f_2 requestListener;
   private final MutableLiveData skinModelBitmap;
   public SkinItem skinItem;

   public SkinUploadViewModel(Application application, SkinItem skinItem) {
      super(application);
      d0.j_2 loadingFlag = new d0.j_2(false);
      this.loading = loadingFlag;
      this.blockedSkin = new d0.j_2(false);
      this.uploadResponse = new MutableLiveData();
      this.requestListener = new V1.f_2() {
         @Override
         public boolean onLoadFailed(y_2 exception, Object model, W1.c_2 target, boolean isFirstResource) {
            // A failed load posts nothing, so getSkinModelBitmap keeps returning null.
            return true;
         }

         @Override
         public boolean onResourceReady(Object resource, Object model, W1.c_2 target, D1.a dataSource, boolean isFirstResource) {
            return onResourceReady((Bitmap)resource, model, target, dataSource, isFirstResource);
         }

         public boolean onResourceReady(Bitmap resource, Object model, W1.c_2 target, D1.a dataSource, boolean isFirstResource) {
            skinModelBitmap.postValue(resource);
            return true;
         }
      };
      // This must be assigned before the load below starts, because the listener posts into it.
      this.skinModelBitmap = new MutableLiveData((Bitmap)null);
      this.skinItem = skinItem;
      this.blockedSkin.e(skinItem.isBlocked());
      File skinsDir = new File(application.getFilesDir(), "saved_skins");
      // Resolves to filesDir/saved_skins/<fileName>.png; a fileName of "abc" gives
      // saved_skins/abc.png.
      File skinFile = new File(skinsDir, skinItem.getFileName() + ".png");
      // Loads the saved skin file as a bitmap; the result is delivered through requestListener.
      ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.b(application).b(application).l()
              .x(skinFile).d(F1.m_2.b)).n()).w(this.requestListener).z();
   }

   public String getModelType() {
      return this.modelType;
   }

   public LiveData getSkinModelBitmap() {
      return this.skinModelBitmap;
   }

   public LiveData getUploadResponse() {
      return this.uploadResponse;
   }

   /**
    * Updates both the observable flag and the item itself.
    */
   public void setBlock() {
      this.blockedSkin.e(true);
      this.skinItem.setBlock(1);
   }

   public void setModelType(String modelType) {
      this.modelType = modelType;
   }

   /**
    * Uses setValue, which LiveData allows only on the main thread, so listener callbacks must
    * arrive there.
    */
   public void setUploadResponse(UploadResponse response) {
      this.uploadResponse.setValue(response);
   }

   public void uploadSkin(Bitmap bitmap, String uploadType, String skinName, String uploadInfo) {
      UploadListener listener = new UploadListener() {
         @Override
         public void onError(x1.o_2 error) {
            String message = com.bumptech.glide.c_2.G(SkinUploadViewModel.this.getApplication(), error);
            // Errors are reported with code -1 and a message built from the error.
            SkinUploadViewModel.this.setUploadResponse(new UploadResponse(-1, message));
         }

         @Override
         public void onUploadResponse(UploadResponse response) {
            // Code 0 means success. Integer.parseInt throws if the message is not an integer.
            if(response.getCode() == 0) {
               // On success the message carries the id of the uploaded skin.
               int skinId = Integer.parseInt(response.getMessage());
               String hash = com.bumptech.glide.c_2.H(bitmap);
               B6.e_2 dispatcher = D_2.a;
               // The save job runs in the background, and the response is posted without waiting
               // for it.
               u6.v_2.n(u6.v_2.b(B6.d_2.c), null, new SaveUploadedSkinJob(skinId, hash, skinName, null), 3);
            }

            SkinUploadViewModel.this.setUploadResponse(response);
         }
      };
      ApiClient.uploadImage(bitmap, uploadType, skinName, uploadInfo, listener);
   }
}
