/*
 * Runs the upload steps of UploadDialog, split by action. Action 0 calls c_2.I on the name field
 * and is posted to mainHandler. Any other action runs on App.executor from the upload button and
 * blocks on futures, so it must stay off the main thread. When the result of a.t is non-null, its
 * web id goes to a.p and that future's completion is reported through PickImageResultHandler;
 * otherwise the name is checked and the view model uploads the skin.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.bumptech.glide.c_2;

import java.util.concurrent.ExecutionException;

import app.skin.model.Upload;

public final class SkinUploadRunnable implements Runnable {
    public final int action;
    public final Context context;
    public final UploadDialog dialog;

    public SkinUploadRunnable(UploadDialog uploadDialog, Context context, int i) {
        this.action = i;
        this.dialog = uploadDialog;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.action;
        Context context = this.context;
        UploadDialog uploadDialog = this.dialog;
        switch (i) {
            case 0:
                c_2.I(context, uploadDialog.nameInput);
                return;
            default:
                Handler handler = uploadDialog.mainHandler;
                // The dialog may have been dismissed while this waited on the executor, so nothing
                // is done once it is detached or its activity is finishing.
                if (uploadDialog.isAdded() && uploadDialog.getActivity() != null && !uploadDialog.getActivity().isFinishing()) {
                    Bitmap bitmap = (Bitmap) uploadDialog.skinViewModel.getSkinModelBitmap().getValue();
                    // With no stored bitmap there is nothing to upload, and the task ends without
                    // any message.
                    if (bitmap != null) {
                        String skinName = uploadDialog.nameInput.getText().toString();
                        try {
                            Upload upload = (Upload) android.support.v4.media.session.a.t(c_2.H(bitmap), skinName).get();
                            if (upload != null) {
                                int webId = upload.getWebId();
                                String modelType = uploadDialog.skinViewModel.getModelType();
                                android.support.v4.media.session.a.p(uploadDialog.getActivity().getApplicationContext(), true, bitmap, modelType, skinName, webId).thenAccept(new PickImageResultHandler(uploadDialog));
                            } else {
                                String modelType2 = uploadDialog.skinViewModel.getModelType();
                                String deviceId = c_2.C(context);
                                // Names shorter than two grapheme clusters get the rules message
                                // instead of an upload: "A" gives 1 and is refused, while "Ab"
                                // gives 2 and goes on.
                                if (UploadDialog.countCharacters(skinName) < 2) {
                                    handler.post(new UploadResultRunnable(uploadDialog, 1));
                                } else {
                                    // UI work goes through mainHandler. loading is an observable
                                    // flag, which may be set from the executor thread.
                                    handler.post(new SkinUploadRunnable(uploadDialog, context, 0));
                                    uploadDialog.skinViewModel.loading.set(true);

                                    uploadDialog.skinViewModel.uploadSkin(bitmap, modelType2, skinName, deviceId);
                                }
                            }
                        } catch (ExecutionException | InterruptedException unused) {
                        }
                    }
                }
                return;
        }
    }
}
