/*
 * Static helpers for skin images kept in two places: a private copy at saved_skins/<name>.png
 * (plus <name>_preview.png) under the app's files directory, and a public copy in a
 * PixelCloset(demo) folder under Pictures, or under DCIM when Pictures is missing. API levels
 * above 29 reach the public folder through MediaStore inserts with a relative path, while lower
 * levels write files directly and then register them. Several entry points throw a
 * RuntimeException when c_2.K() is true. Results flow back through CallbackResult objects or, for
 * the Glide save listener, through resultLiveData.
 */
package app.skin.storage;

import app.dispatch.MultiCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callback.CallbackResult;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;


import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestBuilder;
import com.welrator.skinland.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.Functions;

import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

public abstract class SkinImageStorage {
    public static final String TAG = "SkinImageStorage";

    /**
     * Relative folder for temporary share exports, used both as a MediaStore relative path under
     * Pictures and as a subfolder from getSkinStorageDir(true).
     */
    public static final String TEMP_FOLDER_PATH = "PixelCloset(demo)" + File.separator + "temp";
    /**
     * Shared stream of ApiResult values, where SkinImageSaveListener posts its failure reports.
     */
    public static final MutableLiveData resultLiveData = new MutableLiveData();

    /**
     * The database lookup completes an intermediate result with Functions.markSaved(skin,
     * fileName, exists). That value is then passed on through a MultiCallback built with the skin,
     * 2 and the caller's callback, so the caller learns of it only after the database answers.
     */
    public static void checkSkinExists(SkinItem skinItem, String fileName, CallbackResult callbackResult) {
        if (c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        if (c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        CallbackResult callbackResult2 = new CallbackResult();
        skinItem.existsInDatabase().observe(exists -> callbackResult2.complete(Functions.markSaved(skinItem, fileName, (Boolean) exists)));
        callbackResult2.observe(new MultiCallback(skinItem, 2, callbackResult));
    }

    /**
     * Writes the bitmap to saved_skins/<str>.png, creating the directory if needed. An existing
     * file is left untouched and still counts as success; only an IOException returns false.
     */
    public static boolean saveSkinBitmap(Context context, Bitmap bitmap, String str) {
        File file = new File(context.getFilesDir(), "saved_skins");
        if (!file.exists()) {
            file.mkdir();
        }
        try {
            File file2 = new File(file, str + ".png");
            if (!file2.exists()) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
            }
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    /**
     * Removes both the skin file and its preview, for example Steve_42.png and
     * Steve_42_preview.png; the individual deletion results are ignored.
     */
    public static void deleteSkinFiles(Context context, String str) {
        String strConcat = str + "_preview";
        deleteSavedFile(context, str);
        deleteSavedFile(context, strConcat);
    }

    /**
     * Deletes the public gallery copy named <name>_<webId>.png and then the private copy of the
     * same name. Only the private deletion decides the returned value, and a missing private file
     * counts as deleted.
     */
    public static boolean deleteSkinFromGallery(Context context, SkinItem skinItem) {
        if (c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        String strBuildSkinFileName = buildSkinFileName(skinItem);
        // On API 30 and above the public path is built directly under Pictures/PixelCloset(demo),
        // matching the MediaStore relative path used when saving.
        File file = Build.VERSION.SDK_INT > 29 ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "PixelCloset(demo)", Functions.concat(strBuildSkinFileName, ".png")) : new File(getSkinStorageDir(false), Functions.concat(strBuildSkinFileName, ".png"));
        if (file.exists()) {
            file.delete();
        }
        return deleteSavedFile(context, strBuildSkinFileName);
    }

    /**
     * Picks Pictures, or DCIM when the Pictures directory does not exist, then the app folder, or
     * its temp subfolder when z is true, and creates it if missing. The mkdirs result is not
     * checked, so the returned directory may still be absent.
     */
    public static File getSkinStorageDir(boolean z) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        if (!file.exists()) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        }
        File file2 = !z ? new File(file, "PixelCloset(demo)") : new File(file, TEMP_FOLDER_PATH);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return file2;
    }

    /**
     * For example, a skin named "Steve" with web id 42 gives "Steve_42", the name used for web
     * skins on disk.
     */
    public static String buildSkinFileName(SkinItem skinItem) {
        return skinItem.getName() + "_" + skinItem.getWebId();
    }

    /**
     * Exports the private PNG as a uniquely named temporary gallery image and completes with its
     * content Uri. It completes with null when the private file can't be decoded, the MediaStore
     * insert returns null, or writing fails.
     */
    public static CallbackResult copySkinToGallery(Context context, SkinItem skinItem) {
        if (c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        CallbackResult callbackResult = new CallbackResult();
        // Web skins are stored under <name>_<webId>; other categories use the skin's own file
        // name.
        String strBuildSkinFileName = skinItem.getCategory().equals(SkinCategory.Web.getValue()) ? buildSkinFileName(skinItem) : skinItem.getFileName();
        // The current time in milliseconds after "temp_" keeps repeated exports from colliding on
        // the same display name.
        String str = "temp_".concat(Long.toString(System.currentTimeMillis()));
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(new File(new File(context.getFilesDir(), "saved_skins"), Functions.concat(strBuildSkinFileName, ".png")).getPath());
        if (bitmapDecodeFile == null) {
            callbackResult.complete(null);
            return callbackResult;
        }
        if (Build.VERSION.SDK_INT > 29) {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", str + ".png");
            contentValues.put("mime_type", "image/png");
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + TEMP_FOLDER_PATH);
            try {
                Uri uriInsert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uriInsert == null) {
                    callbackResult.complete(null);
                    return callbackResult;
                }
                try (OutputStream outputStreamOpenOutputStream = contentResolver.openOutputStream(uriInsert)) {
                    bitmapDecodeFile.compress(Bitmap.CompressFormat.PNG, 100, outputStreamOpenOutputStream);
                    outputStreamOpenOutputStream.flush();
                }
                // The same values are written back to the inserted row after the image bytes are
                // complete.
                contentResolver.update(uriInsert, contentValues, null, null);
                callbackResult.complete(uriInsert);
                return callbackResult;
            } catch (IOException unused) {
                callbackResult.complete(null);
                return callbackResult;
            }
        }
        // Below API 30 the PNG goes into the temp folder on disk, and a MediaStore row pointing at
        // it through the _data column provides the Uri. That insert's result, which may be null,
        // becomes the completion value.
        File file = new File(getSkinStorageDir(true), Functions.concat(str, ".png"));
        try {
            try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmapDecodeFile.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
        } catch (IOException unused2) {
            callbackResult.complete(null);
            return callbackResult;
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("_data", file.getAbsolutePath());
        callbackResult.complete(context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2));
        return callbackResult;
    }

    /**
     * Must run off the main thread. Writes the private copy (saved_skins/<fileName>.png) of a
     * saved or custom skin to Pictures/PixelCloset(demo) under the same name; the result completes
     * with true when the gallery file is written, false when the copy can't be read or written.
     */
    public static CallbackResult saveToGallery(Context context, SkinItem skinItem) {
        if (c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        CallbackResult callbackResult = new CallbackResult();
        String fileName = skinItem.getFileName();
        Bitmap bitmap = BitmapFactory.decodeFile(new File(new File(context.getFilesDir(), "saved_skins"), Functions.concat(fileName, ".png")).getPath());
        if (bitmap == null) {
            callbackResult.complete(false);
            return callbackResult;
        }
        // Both branches share one catch: an IOException or RuntimeException thrown while inserting
        // or writing completes the result with false instead of propagating.
        try {
            if (Build.VERSION.SDK_INT > 29) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName + ".png");
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "PixelCloset(demo)");
                try (OutputStream outputStream = contentResolver.openOutputStream(contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                }
            } else {
                File file = new File(getSkinStorageDir(false), Functions.concat(fileName, ".png"));
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", file.getAbsolutePath());
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        } catch (IOException | RuntimeException e) {
            callbackResult.complete(false);
            return callbackResult;
        }
        callbackResult.complete(true);
        return callbackResult;
    }

    /**
     * Must run off the main thread. Exports the private copy through copySkinToGallery and offers
     * it to other apps as a PNG; nothing happens when the export fails.
     */
    public static void shareSkin(Context context, SkinItem skinItem) {
        Uri uri;
        try {
            // The export's Uri is read back from its CallbackResult, and any exception from that
            // read aborts sharing silently.
            uri = (Uri) copySkinToGallery(context, skinItem).get();
        } catch (Exception e) {
            return;
        }
        if (uri == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content Uri without storage permission of
        // its own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity; the chooser lets
        // the user pick the target app.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Loads saved_skins/<fileName>.png through Glide with disk caching and transforms off, so the
     * stored pixels reach SkinImageCallback unchanged; that listener writes them to the gallery
     * and completes the returned result.
     */
    public static CallbackResult loadSkinImage(Context context, SkinItem skinItem) {
        CallbackResult callbackResult = new CallbackResult();
        SkinImageCallback skinImageCallback = new SkinImageCallback(context, callbackResult, skinItem);
        String fileName = skinItem.getFileName();
        File file = new File(context.getFilesDir(), "saved_skins");
        File file2 = new File(file, Functions.concat(fileName, ".png"));
        Glide.with(context).asBitmap().load(file2).diskCacheStrategy(DiskCacheStrategy.NONE).dontTransform().listener(skinImageCallback).submit();
        return callbackResult;
    }

    /**
     * Saves a skin bitmap and its preview under str and str_preview. For example, "Steve_42"
     * produces Steve_42.png and Steve_42_preview.png.
     */
    public static boolean saveSkinWithPreview(Context context, Bitmap bitmap, Bitmap bitmap2, String str) {
        File file = new File(context.getFilesDir(), "saved_skins");
        if (!file.exists()) {
            file.mkdir();
        }
        String strConcat = Functions.concat(str, "_preview");
        try {
            // A null main bitmap skips the skin file, so only the preview is written; an existing
            // skin file is kept, while the preview is always overwritten.
            if (bitmap != null) {
                File file2 = new File(file, str + ".png");
                if (!file2.exists()) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                }
            }
            File file3 = new File(file, strConcat + ".png");
            try (FileOutputStream fileOutputStream2 = new FileOutputStream(file3)) {
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                fileOutputStream2.flush();
            }
            return true;
        } catch (IOException unused) {
            // The cleanup after a failed write runs only when a main bitmap was supplied, and it
            // removes both files, including a skin file that existed before this call.
            if (bitmap != null) {
                deleteSavedFile(context, str);
                deleteSavedFile(context, strConcat);
            }
            return false;
        }
    }

    /**
     * The database row is reset and the count refreshed only when the private file was removed or
     * was already absent.
     */
    public static void deleteSkin(Context context, SkinItem skinItem) {
        if (c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        if (deleteSkinFromGallery(context, skinItem)) {
            int webIdInt = skinItem.getWebIdInt();
            if (c_2.K()) {
                throw new RuntimeException("This is main thread");
            }
            // The row for this web id is updated with false, 0 and null; then the item table is
            // cleared and the count that remains afterwards is posted to App.uploadVisible.
            Functions.updateSkinItem(App.roomDb.skinItemDao(), webIdInt, false, 0L, null);
            App.roomDb.skinItemDao().clearSkinItems();
            App.uploadVisible.postValue(Integer.valueOf(App.roomDb.skinItemDao().countSkinItems()));
        }
    }

    /**
     * A missing file counts as successfully deleted; otherwise the result of File.delete is
     * returned.
     */
    public static boolean deleteSavedFile(Context context, String str) {
        File file = new File(new File(context.getFilesDir(), "saved_skins"), Functions.concat(str, ".png"));
        if (file.exists()) {
            return file.delete();
        }
        return true;
    }
}
