/*
 * Glide listener that takes a loaded skin bitmap, writes it as a PNG into a PixelCloset(demo)
 * gallery folder under Pictures, and reports true or false through the CallbackResult it was built
 * with. On API levels above 29 the image goes through MediaStore with a relative path. On older
 * levels it is written as a plain file in the folder from
 * SkinImageStorage.getSkinStorageDir(false), and the media scanner is then told about it. Both
 * listener methods return true, so Glide treats each event as handled by this listener.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SkinImageCallback implements RequestListener {
    /**
     * When null, neither listener method touches the callback, so the CallbackResult stays
     * uncompleted.
     */
    public final Context context;
    public final CallbackResult callback;
    public final SkinItem skinItem;

    public SkinImageCallback(Context context, CallbackResult callback, SkinItem skinItem) {
        this.context = context;
        this.callback = callback;
        this.skinItem = skinItem;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        if (this.context == null) {
            return true;
        }
        this.callback.complete(Boolean.FALSE);
        return true;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Bitmap bitmap = (Bitmap) obj;
        if (this.context != null) {
            // API 30 and above: insert a MediaStore row, then stream the PNG into the Uri it
            // returns.
            if (Build.VERSION.SDK_INT > 29) {
                ContentResolver contentResolver = this.context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The display name is the raw skin name, so a skin named "Steve" becomes
                // "Steve.png" in Pictures/PixelCloset(demo).
                contentValues.put("_display_name", this.skinItem.getName() + ".png");
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "PixelCloset(demo)");
                try {
                    Uri insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null Uri from insert, or a null stream from openOutputStream, is turned
                    // into an IOException so the catch below completes the callback with false.
                    try (OutputStream outputStreamOpenOutputStream = insertedUri == null ? null : contentResolver.openOutputStream(insertedUri)) {
                        if (outputStreamOpenOutputStream == null) {
                            throw new IOException("Unable to open gallery output stream");
                        }
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStreamOpenOutputStream);
                        outputStreamOpenOutputStream.flush();
                        outputStreamOpenOutputStream.close();
                        this.callback.complete(Boolean.TRUE);
                    }
                } catch (IOException unused) {
                    this.callback.complete(Boolean.FALSE);
                }
            } else {
                // Path separators in the name become underscores, so a skin named "a/b" is saved
                // as "a_b.png" inside the folder rather than in a subdirectory.
                File file = new File(SkinImageStorage.getSkinStorageDir(false), this.skinItem.getName().replace(File.separatorChar, '_') + ".png");
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scanner broadcast makes the directly written file appear in the
                    // gallery; success is reported only after it is sent.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    this.context.sendBroadcast(intent);
                    this.callback.complete(Boolean.TRUE);
                } catch (IOException unused2) {
                    this.callback.complete(Boolean.FALSE);
                }
            }
        }
        return true;
    }
}
