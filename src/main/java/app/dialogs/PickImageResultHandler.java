/*
 * Feeds results back into UploadDialog. As the image picker's activity-result callback, it passes
 * the picked content Uri through c_2.z into showSkinPreview. As the Consumer given to thenAccept
 * in SkinUploadRunnable, it reports a finished upload.
 */
package app.dialogs;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.c_2;

import java.util.function.Consumer;

import app.skin.model.SkinItem;


public final class PickImageResultHandler implements ActivityResultCallback, Consumer {
    public final UploadDialog owner;

    public PickImageResultHandler(UploadDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        SkinItem skinItem = (SkinItem) obj;
        UploadDialog uploadDialog = this.owner;
        // The future may complete off the main thread, so the toast and dismiss are posted to
        // mainHandler; the accepted item itself is not read.
        uploadDialog.mainHandler.post(new UploadResultRunnable(uploadDialog, 0));
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult pickResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the dialog as it was.
        if (pickResult.getResultCode() == -1) {
            UploadDialog uploadDialog = this.owner;
            if (uploadDialog.getActivity() != null && !uploadDialog.getActivity().isFinishing()) {
                Intent intent = pickResult.getData();

                if (intent != null && intent.getData() != null) {
                    uploadDialog.showSkinPreview(c_2.z(uploadDialog.getActivity().getApplicationContext(), intent.getData()), null);
                }
            }
        }
    }
}
