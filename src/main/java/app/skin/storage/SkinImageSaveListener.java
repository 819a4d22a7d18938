/*
 * Glide listener used when a skin image is fetched for saving. The loaded bitmap is first written
 * to the public Pictures/PixelCloset(demo) folder, then to the app's private saved_skins copy, and
 * is finally checked against the database through SkinImageStorage.checkSkinExists, which reports
 * to the caller's CallbackResult. Failures never go through that callback. Instead they are posted
 * as an ApiResult on SkinImageStorage.resultLiveData, carrying the skin's web id: code 3 with a
 * localized message when loading fails, and code 2 with "Failed to save file" when writing fails.
 * Both methods return true, so Glide treats the event as consumed.
 */
package app.skin.storage;

import com.bumptech.glide.load.engine.GlideException;

import callback.CallbackResult;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.skin.model.SkinItem;

import com.welrator.skinland.R;
import com.welrator.skinland.models.ApiResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.Functions;

public final class SkinImageSaveListener implements RequestListener {
    public final Context context;
    public final CallbackResult callback;
    public final SkinItem skinItem;
    /**
     * Base name without extension, used for both the gallery copy and the private copy; unlike
     * SkinImageCallback, no characters are replaced.
     */
    public final String fileName;

    public SkinImageSaveListener(Context context, SkinItem skinItem, String fileName, CallbackResult callback) {
        this.context = context;
        this.skinItem = skinItem;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        // With no context, the failure is dropped silently because the localized message can't be
        // resolved.
        if (this.context == null) {
            return true;
        }
        SkinImageStorage.resultLiveData.postValue(new ApiResult(3, this.context.getString(R.string.INFO_COPY_SKIN_FROM_WEB_ERROR), this.skinItem.getWebIdInt()));
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        // Result code posted by both write-failure branches below.
        int i = 2;
        if (this.context != null) {
            // API 30 and above write through MediaStore; lower levels write the file directly and
            // broadcast it to the media scanner.
            if (Build.VERSION.SDK_INT > 29) {
                ContentResolver contentResolver = this.context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", this.fileName + ".png");
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "PixelCloset(demo)");
                try {
                    Uri insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null Uri is turned into an IOException so it is reported through the same
                    // catch as write errors.
                    if (insertedUri == null) {
                        throw new IOException("Unable to open gallery output stream");
                    }
                    try (OutputStream outputStreamOpenOutputStream = contentResolver.openOutputStream(insertedUri)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStreamOpenOutputStream);
                        outputStreamOpenOutputStream.flush();
                    }
                    // The private copy is written only after the gallery copy succeeded. If
                    // saveSkinBitmap returns false, nothing is posted and the callback is not
                    // completed.
                    if (SkinImageStorage.saveSkinBitmap(this.context, bitmap, this.fileName)) {
                        SkinImageStorage.checkSkinExists(this.skinItem, this.fileName, this.callback);
                    }
                } catch (IOException unused) {
                    SkinImageStorage.resultLiveData.postValue(new ApiResult(i, "Failed to save file", this.skinItem.getWebIdInt()));
                }
            } else {
                // For example, a fileName of "Steve_42" is written as Steve_42.png inside the
                // folder returned by getSkinStorageDir(false).
                File file = new File(SkinImageStorage.getSkinStorageDir(false), Functions.concat(this.fileName, ".png"));
                try {
                    try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    // The media scanner broadcast goes out before the private copy is saved, so
                    // the gallery can list the image even when the later steps fail.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    this.context.sendBroadcast(intent);
                    if (SkinImageStorage.saveSkinBitmap(this.context, bitmap, this.fileName)) {
                        SkinImageStorage.checkSkinExists(this.skinItem, this.fileName, this.callback);
                    }
                } catch (IOException unused2) {
                    SkinImageStorage.resultLiveData.postValue(new ApiResult(i, "Failed to save file", this.skinItem.getWebIdInt()));
                }
            }
        }
        return true;
    }
}
