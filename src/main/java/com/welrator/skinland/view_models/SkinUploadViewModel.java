/*
 * Loads a saved skin's PNG from the app's saved_skins folder into a Bitmap with Glide and
 * publishes it on skinModelBitmap. It also uploads a bitmap through ApiClient.uploadImage and
 * publishes each outcome on uploadResponse. A successful upload hands u6.v_2.n a
 * SaveUploadedSkinJob built from the returned id, the bitmap's c_2.H value and the name. setBlock
 * sets blockedSkin and the item's block value together.
 */
package com.welrator.skinland.view_models;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;

import com.welrator.skinland.models.volley_upload.UploadResponse;

import java.io.File;

import app.skin.model.SkinItem;
import app.net.ApiClient;
import app.net.UploadListener;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import uploads.SaveUploadedSkinJob;

public class SkinUploadViewModel extends AndroidViewModel {
   private String modelType;
   public d0.j_2 loading;
   public d0.j_2 blockedSkin;
   private final MutableLiveData uploadResponse;
   RequestListener requestListener;
   private final MutableLiveData skinModelBitmap;
   public SkinItem skinItem;

   public SkinUploadViewModel(Application application, SkinItem skinItem) {
      super(application);
      d0.j_2 loadingFlag = new d0.j_2(false);
      this.loading = loadingFlag;
      this.blockedSkin = new d0.j_2(false);
      this.uploadResponse = new MutableLiveData();
      // Both callbacks return true, which tells Glide the event was handled, so the target is not
      // notified. On failure, skinModelBitmap keeps its null value.
      this.requestListener = new RequestListener() {
         @Override
         public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            return true;
         }

         @Override
         public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return onResourceReady((Bitmap)resource, model, target, dataSource, isFirstResource);
         }

         public boolean onResourceReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            skinModelBitmap.postValue(resource);
            return true;
         }
      };
      // skinModelBitmap must exist before the load below starts, because requestListener posts
      // into it.
      this.skinModelBitmap = new MutableLiveData((Bitmap)null);
      this.skinItem = skinItem;
      this.blockedSkin.e(skinItem.isBlocked());
      File skinsDir = new File(application.getFilesDir(), "saved_skins");
      File skinFile = new File(skinsDir, skinItem.getFileName() + ".png");
      // Loads the saved skin file as a bitmap; the result is delivered through requestListener.
      Glide.with(application).asBitmap()
              .load(skinFile).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(this.requestListener).submit();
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
    * Keeps the screen flag and the item's block value in step.
    */
   public void setBlock() {
      this.blockedSkin.e(true);
      this.skinItem.setBlock(1);
   }

   public void setModelType(String modelType) {
      this.modelType = modelType;
   }

   /**
    * Uses setValue, so it must run on the main thread; the upload callbacks call it on both
    * success and error.
    */
   public void setUploadResponse(UploadResponse response) {
      this.uploadResponse.setValue(response);
   }

   public void uploadSkin(Bitmap bitmap, String uploadType, String skinName, String uploadInfo) {
      UploadListener listener = new UploadListener() {
         @Override
         public void onError(VolleyError error) {
            // Failures are published with code -1 and a message from c_2.G.
            String message = com.bumptech.glide.c_2.G(SkinUploadViewModel.this.getApplication(), error);
            SkinUploadViewModel.this.setUploadResponse(new UploadResponse(-1, message));
         }

         @Override
         public void onUploadResponse(UploadResponse response) {
            // Code 0 is the only case that starts the save job, and every response is published
            // afterwards. If the message is not an integer, parseInt throws NumberFormatException
            // before anything is published.
            if(response.getCode() == 0) {
               // On success the message carries the id of the uploaded skin.
               int skinId = Integer.parseInt(response.getMessage());
               String hash = com.bumptech.glide.c_2.H(bitmap);
               CoroutineDispatcher dispatcher = Dispatchers.getMain();
               u6.v_2.n(u6.v_2.b(B6.d_2.c), null, new SaveUploadedSkinJob(skinId, hash, skinName, null), 3);

            }

            SkinUploadViewModel.this.setUploadResponse(response);
         }
      };
      ApiClient.uploadImage(bitmap, uploadType, skinName, uploadInfo, listener);
   }
}
