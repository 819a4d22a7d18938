package android.support.v4.media.session;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.welrator.skinland.App;
import com.welrator.skinland.models.volley_upload.UploadResponse;

import java.util.concurrent.CompletableFuture;

import app.net.ApiClient;
import app.net.UploadListener;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;
import app.util.CursorUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import lookup.FindSkinByHashTask;
import uploads.SaveUploadedSkinJob;

/**
 * The app's static helpers for custom skins (not a media-session class): only the members the
 * "use" screens call. Both must run off the main thread.
 */
public final class a {

    /**
     * Saves a custom skin: the texture and a front preview under filesDir/saved_skins and a
     * "Custom" row in skinItems. With upload set and no web id yet, the skin is then uploaded
     * and, on success, gets its web id and an "uploads" record. The future completes with the
     * stored item, or null when the files could not be written.
     */
    public static CompletableFuture p(Context context, boolean upload, Bitmap bitmap, String model, String name, int webId) {
        CompletableFuture result = new CompletableFuture();
        try {
            long now = System.currentTimeMillis();
            SkinItem item = new SkinItem();
            item.setCategory(SkinCategory.Custom.getValue());
            item.setName(name);
            item.setModel(model);
            item.setWebId(webId);
            item.setAddTime((int) (now / 1000));
            String fileName = "custom_" + now;
            item.setFileName(fileName);
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            Bitmap preview = (Bitmap) CursorUtil.createPreview(bitmap, 1f, size, size, model, Boolean.TRUE).getFirst();
            if (!SkinImageStorage.saveSkinWithPreview(context, bitmap, preview, fileName)) {
                result.complete(null);
                return result;
            }
            item.setId(App.roomDb.skinItemDao().insertSkinItem(item));
            if (upload && webId == 0) {
                uploadCustomSkin(context, item, bitmap);
            }
            result.complete(item);
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return result;
    }

    /** An earlier upload of the same bitmap hash and name ("uploads" table), or null. */
    public static CompletableFuture t(String hash, String skinName) {
        CompletableFuture result = new CompletableFuture();
        new FindSkinByHashTask(hash, skinName, result, null).invoke(null, null);
        return result;
    }

    private static void uploadCustomSkin(Context context, SkinItem item, Bitmap bitmap) {
        String hash = com.bumptech.glide.c_2.H(bitmap);
        ApiClient.uploadImage(bitmap, item.getModel(), item.getName(), com.bumptech.glide.c_2.C(context), new UploadListener() {
            @Override
            public void onError(VolleyError error) {
                // The skin stays saved locally without a web id.
            }

            @Override
            public void onUploadResponse(UploadResponse response) {
                if (response == null || response.getCode() != 0) return;
                try {
                    int newWebId = Integer.parseInt(response.getMessage());
                    item.setWebId(newWebId);
                    App.executor.execute(() -> App.roomDb.skinItemDao().updateSkinItem(item));
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new SaveUploadedSkinJob(newWebId, hash, item.getName(), null));
                } catch (NumberFormatException ignored) {
                    // A success without a numeric id leaves the skin local.
                }
            }
        });
    }
    /**
     * Opens a trace section with the given name (the emoji font loader in
     * view_models.BackgroundTask names its typeface step this way).
     */
    public static void b(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }

    /**
     * The typeface-from-font-results step of that loader. Nothing in the app registers a font
     * loader, so there is no font to build a typeface from: null.
     */
    public android.graphics.Typeface l(Context context, Object[] fonts, int style) {
        return null;
    }
}
