/*
 * Receives the result of one skin upload started by SkinUploadViewModel2 and keeps the bitmap,
 * name and model type that went with it. Errors and non-zero codes are posted straight to the view
 * model. A zero code means the message carries the new skin id, which starts a SaveUploadedSkinJob
 * on the IO dispatcher and an App.executor task that passes the bitmap on and chains a
 * MultiCallback carrying the response.
 */
package com.welrator.skinland.view_models;

import android.graphics.Bitmap;

import com.welrator.skinland.App;
import app.net.UploadListener;
import app.dispatch.MultiCallback;
import app.skin.model.SkinItem;
import com.welrator.skinland.models.volley_upload.UploadResponse;
import preconditions.Preconditions;
import com.android.volley.VolleyError;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import uploads.SaveUploadedSkinJob;

public class SkinUploadCallback implements UploadListener {

    final SkinUploadViewModel2 viewModel;
    final Bitmap bitmap;
    final String skinName;
    final String modelType;


    public SkinUploadCallback(SkinUploadViewModel2 viewModel, Bitmap bitmap, String skinName, String modelType) {
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.skinName = skinName;
        this.modelType = modelType;
    }

    /**
     * Static bridge to the private handler; the SkinItem argument is ignored and only the response
     * is posted.
     */
    public static void invokeUploadResponse(SkinUploadCallback callback, UploadResponse result, SkinItem item) {
        callback._lambda$onUploadResponse$0(result, item);
    }

    private void _lambda$onUploadResponse$0(UploadResponse result, SkinItem item) {
        viewModel.setUploadResponse(result);
    }

    private void _lambda$onUploadResponse$1(Bitmap skinBitmap, String skinModelType, String name, int skinId, UploadResponse result) {
        android.support.v4.media.session.a.p(viewModel.getApplication().getApplicationContext(), true, skinBitmap, skinModelType, name, skinId)
                .thenAccept(new MultiCallback(this, 13, result));
    }

    @Override
    public void onError(VolleyError error) {
        // A VolleyError becomes an UploadResponse with code -1 and the text from c_2.G, so
        // observers see failures through the same LiveData as successes.
        String errorStr = com.bumptech.glide.c_2.G(viewModel.getApplication(), error);
        UploadResponse uploadResult = new UploadResponse(-1, errorStr);
        viewModel.setUploadResponse(uploadResult);
    }

    @Override
    public void onUploadResponse(UploadResponse result) {
        if (result.getCode() == 0) {
            // With code 0 the message must be the integer skin id; a non-numeric message makes
            // Integer.parseInt throw NumberFormatException here.
            int skinId = Integer.parseInt(result.getMessage());
            String hash = com.bumptech.glide.c_2.H(bitmap);

            Preconditions.checkNotNullParameter(hash, "hash");
            Preconditions.checkNotNullParameter(skinName, "skinName");

            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SaveUploadedSkinJob(skinId, hash, skinName, null)
            );


            // This branch does not post the response itself; the executor task passes it on inside
            // MultiCallback(this, 13, result).
            App.executor.execute(() -> _lambda$onUploadResponse$1(bitmap, modelType, skinName, skinId, result));
        } else {
            viewModel.setUploadResponse(result);
        }
    }

}
