/*
 * Bundles a kind code with up to four untyped arguments so that one Runnable class can carry many
 * different deferred actions. run() switches on kind, casts the fields back to the types that
 * action expects and performs it. Kind 0 renders an edited skin's head preview, stores it, updates
 * the skin's database row and completes a CompletableFuture with the result. Kinds 1 to 13 forward
 * the fields to static methods of AppLovin SDK classes. Kinds 14 and 15, and every other value,
 * replace an adapter's list and apply a precomputed DiffUtil result.
 */
package app.events;

import java.util.concurrent.CompletableFuture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.d2_2;
import com.applovin.impl.e2_2;
import com.applovin.impl.f1_2;
import com.applovin.impl.k0_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.n2_2;
import com.applovin.impl.r1_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t2;
import com.applovin.sdk.AppLovinAd;
import com.google.android.ump.FormError;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import adapters.MySkinsAdapter;
import app.gallery.GalleryAdapter;
import app.helpers.CursorUtil;
import app.packs.NorvaTraClickListener;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;
import packlist.PackAdapter;
import app.updates.UpdateCallback;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 15 reaches the default branch, which
     * treats target as a PackAdapter.
     */
    public final int kind;
    /**
     * Each branch of run() gives these fields its own meaning; for kinds 14 and 15, for example,
     * target is the adapter, data the new list, extra the DiffResult and callback the listener to
     * notify.
     */
    public final Object target;
    public final Object data;
    public final Object extra;
    public final Object callback;

    /**
     * Fixes kind at 12, the branch that passes the values to ImageViewUtils.e in the order extra,
     * target, data, callback.
     */
    public BackgroundTask(String extra, com.applovin.impl.sdk.k target, ImageView data, Uri callback) {
        kind = 12;
        this.extra = extra;
        this.target = target;
        this.data = data;
        this.callback = callback;
    }

    /**
     * Stores arguments in the order target, data, extra, callback; SkinEditClickListener uses this
     * form for kind 0 with the dialog, the Context, the model name and the future.
     */
    public BackgroundTask(Object target, Object data, Object extra, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Unlike the five-argument form, the second argument goes to extra and the third to data, so
     * passing (a, b, c, d) here gives extra = b and data = c.
     */
    public BackgroundTask(Object target, Object extra, Object data, Object callback, int kind, boolean z) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Saves a skin edit. target is the dialog, data the Context, extra the model name
            // ("Alex" or "Steve"), and callback the future the click handler listens on.
            case 0: {
                final SkinEditDialog dialog = (SkinEditDialog) this.target;
                final Context context = (Context) this.data;
                final String model = (String) this.extra;
                final CompletableFuture future = (CompletableFuture) this.callback;
                if (context == null) return;

                // The skin is read from filesDir/saved_skins/<fileName>.png, so a skin whose file
                // name is abc loads saved_skins/abc.png.
                File skinsDir = new File(context.getFilesDir(), "saved_skins");
                File skinImagePath = new File(skinsDir, dialog.skinItem.getFileName() + ".png");

                // Disk caching is off so Glide decodes the file as it is now, and
                // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the bitmap
                // keeps the file's own pixel dimensions.
                FutureTarget GlideSkinBitmap = Glide.with(context)
                        .asBitmap().load(skinImagePath).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                try {
                    // get() blocks until Glide finishes decoding; decoding failures arrive as
                    // ExecutionException and are caught below.
                    Bitmap skinBitmap = (Bitmap) GlideSkinBitmap.get();

                    float density = dialog.getResources().getDisplayMetrics().density;
                    int headSize = (int) dialog.getResources().getDimension(R.dimen.skin_edit_preview_size);

                    // renderHead returns a pair whose first element is the head bitmap, built for
                    // the chosen model at headSize by headSize with the screen density.
                    Bitmap headBitmap = (Bitmap) CursorUtil.renderHead(skinBitmap, density, headSize, headSize,
                            model, Boolean.FALSE).first;

                    String filename = dialog.skinItem.getFileName();
                    // A false result means nothing was stored, and the else branch then completes
                    // the future with null.
                    boolean haveSavedImage = SkinImageStorage.saveSkinWithPreview(context, null,
                            headBitmap, filename);

                    if (haveSavedImage) {
                        String newName = com.bumptech.glide.c_2.d(dialog.nameInput.getText().toString());
                        int intId = dialog.skinItem.getIntId();

                        // The row is read from Room by its integer id, so the update writes the
                        // stored record rather than the dialog's copy; if no row has that id, the
                        // exception from the calls below is caught and the future gets null.
                        SkinItem editedSkinFromRoom = App.roomDb.skinItemDao().getSkinItemById(intId);

                        headBitmap.recycle();
                        editedSkinFromRoom.setModel(model);
                        // Blank input yields no new name. A Custom skin then gets the default
                        // custom name, while a skin of any other category keeps its stored name.
                        String name = newName.isEmpty() ? null : newName;
                        if (name == null && editedSkinFromRoom.getCategory().equals(SkinCategory.Custom.getValue())) {
                            name = dialog.getString(R.string.custom_name_default);
                        }
                        if (name != null) {
                            editedSkinFromRoom.setName(name);
                        }

                        // When this check holds, the thrown RuntimeException is caught by the
                        // handler below, so the row is not updated and the future completes with
                        // null.
                        if (com.bumptech.glide.c_2.K()) {
                            throw new RuntimeException("This is main thread");
                        }
                        App.roomDb.skinItemDao().updateSkinItem(editedSkinFromRoom);
                        // Hands the saved record to the click handler listening on this future.
                        future.complete(editedSkinFromRoom);
                    } else {
                        future.complete(null);
                    }
                } catch (ExecutionException | InterruptedException | RuntimeException ignored) {
                    // The caller waits for the result, so it must always be completed
                    future.complete(null);
                } finally {
                    // Clearing the FutureTarget lets Glide release the decoded skin bitmap on both
                    // the success and the failure path.
                    Glide.with(context).clear(GlideSkinBitmap);
                }

                return;
            }
            case 1:
                // Kinds 1 to 13 only cast the stored fields and pass them to a static method, so
                // each field must hold the type cast here for that kind.
                e2_2.b((e2_2) this.target, (String) this.extra, (d2_2) this.data, (JSONObject) this.callback);
                return;
            case 2:
                f1_2.c((f1_2) this.target, (com.applovin.impl.adview.a) this.data, (Activity) this.extra,
                        (Uri) this.callback);
                return;
            case 3:
                f1_2.d((f1_2) this.target, (AppLovinNativeAdImpl) this.data, (Activity) this.extra,
                        (Uri) this.callback);
                return;
            case 4:
                com.applovin.impl.j_2.a((com.applovin.impl.j_2) this.target, (com.applovin.impl.j_2.b_2) this.data,
                        (String) this.extra, (String) this.callback);
                return;
            case 5:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) this.target, (Activity) this.extra, (Context) this.data,
                        (com.applovin.impl.i_2) this.callback);
                return;
            case 6:
                MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) this.target, (String) this.extra, (String) this.data,
                        (Activity) this.callback);
                return;
            case 7: {
                n2_2 presenter = (n2_2) this.target;
                ViewGroup container = (ViewGroup) this.data;
                n2_2.c(presenter, (Activity) this.extra, (AppLovinFullscreenAdViewObserver) this.callback, container);
                return;
            }
            case 8: {
                com.applovin.impl.privacy.cmp.a cmpManager = (com.applovin.impl.privacy.cmp.a) this.target;
                FormError formError = (FormError) this.data;
                com.applovin.impl.privacy.cmp.a.d((k0_2) this.extra,
                        (com.applovin.impl.privacy.cmp.a.a_2) this.callback, cmpManager, formError);
                return;
            }
            case 9:
                r1_2.e((r1_2) this.target, (String) this.extra, (String) this.data, (Throwable) this.callback);
                return;
            case 10:
                EventServiceImpl.b((EventServiceImpl) this.target, (String) this.extra, (Map) this.data,
                        (Map) this.callback);
                return;
            case 11:
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) this.target, (File) this.data,
                        (com.applovin.impl.sdk.c_2.c_3) this.extra, (com.applovin.impl.sdk.c_2.a) this.callback);
                return;
            case 12:
                ImageViewUtils.e((String) this.extra, (com.applovin.impl.sdk.k) this.target, (ImageView) this.data,
                        (Uri) this.callback);
                return;
            case 13:
                t2.C((AppLovinAdViewEventListener) this.target, (AppLovinAd) this.data, (AppLovinAdView) this.extra,
                        (AppLovinAdViewDisplayErrorCode) this.callback);
                return;
            case 14: {
                // The adapter's backing list is replaced first, so its item count already matches
                // the new list when the DiffResult sends insert, remove, move and change
                // notifications through AdapterListUpdateCallback; only then is the callback told
                // the update is done.
                final GalleryAdapter adapter = (GalleryAdapter) this.target;
                final List newItems = (List) this.data;
                final DiffUtil.DiffResult updater = (DiffUtil.DiffResult) this.extra;
                final UpdateCallback done = (UpdateCallback) this.callback;
                adapter.items.clear();
                adapter.items.addAll(newItems);
                updater.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                done.onUpdated();
                return;
            }
            case 15: {
                // Same sequence as kind 14, applied to the MySkinsAdapter list.
                final MySkinsAdapter adapter = (MySkinsAdapter) this.target;
                final List newItems = (List) this.data;
                final DiffUtil.DiffResult updater = (DiffUtil.DiffResult) this.extra;
                final UpdateCallback done = (UpdateCallback) this.callback;
                adapter.items.clear();
                adapter.items.addAll(newItems);
                updater.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                done.onUpdated();
                return;
            }

            default: {
                // Reached for every kind not matched above; after the diff is applied it calls
                // markRefreshPending on the listener instead of an UpdateCallback.
                final PackAdapter adapter = (PackAdapter) this.target;
                final List newItems = (List) this.data;
                final DiffUtil.DiffResult updater = (DiffUtil.DiffResult) this.extra;
                final NorvaTraClickListener done = (NorvaTraClickListener) this.callback;
                adapter.items.clear();
                adapter.items.addAll(newItems);
                updater.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                done.markRefreshPending();
                return;
            }
        }
    }

}
