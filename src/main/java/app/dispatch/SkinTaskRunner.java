/*
 * Runs one of many background jobs chosen by kind, with first, second and third holding that job's
 * three arguments. Each case casts them to the types it needs. The app's own cases do the
 * following: parse skin-list JSON, save or export skin images through Glide, show a complaint
 * dialog, build an edit preview, and compute list diffs or pack previews. Heavy steps such as a
 * blocking get, a Room query or DiffUtil happen inside run, and UI updates are posted to a Handler
 * held by the fragment or adapter. Cases 7 to 25 only forward the three values to static methods.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.c3_2;
import com.applovin.impl.c5_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.d5_2;
import com.applovin.impl.e2_2;
import com.applovin.impl.f1_2;
import com.applovin.impl.f4_2;
import com.applovin.impl.g1_2;
import com.applovin.impl.k7;
import com.applovin.impl.l8;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.o8;
import com.applovin.impl.p5_2;
import com.applovin.impl.s4_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.t2;
import com.applovin.impl.v0_2;
import com.applovin.impl.w1;
import com.applovin.impl.z0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.models.ApiResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinQueryAction;
import diff.DisplayResumeListener;
import diff.ItemDiffCallback;
import app.events.BackgroundTask;
import app.events.ComplaintDialog;
import app.events.SkinEditDialog;
import app.norvatra.export.NorvaTraExporter;
import app.norvatra.export.NorvaTraWriter;
import com.bumptech.glide.request.FutureTarget;
import app.gallery.GalleryAdapter;
import androidx.recyclerview.widget.DiffUtil;
import handlers.ResultHandler;
import holder.AdapterHolder;
import com.android.volley.VolleyError;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTra;
import app.net.SkinDownloadListener;
import app.net.SkinListListener;
import packlist.PackAdapter;
import packlist.PackPreviewLoader;
import packlist.PackPreviewTask;
import app.packs.NorvaTraClickListener;
import androidx.room.util.DBUtil;
import kotlin.Pair;
import callback.CallbackResult;
import adapters.MySkinsAdapter;
import app.skin.storage.SkinImageSaveListener;
import app.skin.storage.SkinImageStorage;
import text.TextUtil;
import util.CursorUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind picks the case in run, and the three fields change meaning per case. A new job must pass
 * them in exactly the order and types that its case casts.
 */
public final class SkinTaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SkinTaskRunner(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        int i = kind;
        Object obj = first;
        Object obj2 = second;
        Object obj3 = third;
        // Only cases 1 and 6 use this; the other cases ignore it.
        DiskCacheStrategy cachePolicy = DiskCacheStrategy.AUTOMATIC;
        switch (i) {
            case 0: {
                IntentProcessingService service = (IntentProcessingService) obj;
                Intent originalIntent = (Intent) obj2;
                TaskCompletionSource resultTask = (TaskCompletionSource) obj3;
                // The finally completes resultTask with null even when processIntent throws, so
                // whatever waits on the task is released. The exception still leaves run.
                try {
                    service.processIntent(originalIntent);
                    return;
                } finally {
                    resultTask.setResult(null);
                }
            }
            case 1: {
                SkinItem item = (SkinItem) obj;
                Context context = (Context) obj2;
                CallbackResult callback = (CallbackResult) obj3;

                // Cancels queued Volley requests tagged saveSkin, then posts a Start result
                // carrying the skin's web id. Observers therefore see the new save begin before
                // any image arrives.
                App.requestQueue.cancelAll("saveSkin");
                int id = item.getWebIdInt();
                SkinImageStorage.resultLiveData.postValue(new ApiResult(4, "Start", id));

                String imageUrl = item.getImgModel();
                String fileName = SkinImageStorage.buildSkinFileName(item);
                SkinImageSaveListener target = new SkinImageSaveListener(context, item, fileName, callback);
                // submit() returns at once, and the outcome reaches SkinImageSaveListener with the
                // context, item, file name and callback. dontTransform stops Glide from applying
                // any transformation to the bitmap.
                Glide.with(context).asBitmap().load(imageUrl).diskCacheStrategy(cachePolicy).dontTransform()
                        .listener(target).submit();
                return;
            }
            case 2: {
                Context context2 = (Context) obj;
                ArrayList selectedIds = (ArrayList) obj2;
                String packName      = (String) obj3;

                androidx.lifecycle.MutableLiveData<ApiResult> packLiveData = NorvaTraWriter.packResult;
                // The name uses epoch seconds: 12,345,678 ms gives SkinLand_12345. Two exports
                // started in the same second therefore get the same name.
                String fileName = TextUtil.concat(
                        "SkinLand_",
                        Long.toString(System.currentTimeMillis() / 1000));

                // The exporter gets the same file name and ids that writePack later receives;
                // packName is needed only by writePack.
                NorvaTraExporter norvaTraExporter = new NorvaTraExporter(
                        context2, fileName, selectedIds);

                try {
                    // get() blocks until the images load, so this case must not run on the main
                    // thread. A null result would throw on unboxing. Both failure paths post the
                    // same error and clear NorvaTraWriter.busy, so a later export is not locked
                    // out.
                    if ((Boolean) norvaTraExporter.loadSkinImages().get()) {
                        NorvaTraWriter.writePack(context2, fileName, selectedIds, packName);
                    } else {
                        packLiveData.postValue(new ApiResult(
                                1, context2.getString(R.string.something_went_wrong)));
                        NorvaTraWriter.busy = false;
                    }
                } catch (ExecutionException | InterruptedException e) {
                    packLiveData.postValue(new ApiResult(
                            1, context2.getString(R.string.something_went_wrong)));
                    NorvaTraWriter.busy = false;
                }
                return;
            }
            case 3: {
                String result = (String) obj;
                VolleyError volleyError = (VolleyError) obj2;
                SkinListListener callback = (SkinListListener) obj3;
                try {
                    // The body is parsed even when volleyError is set, so onError also receives
                    // whatever skins were parsed. Malformed JSON or a missing "SkinLand" array is
                    // printed and reported to onError with no list, so the page is not counted as
                    // loaded.
                    JSONObject object = new JSONObject(result);
                    JSONArray skinsArray = object.getJSONArray("SkinLand");
                    ArrayList<SkinItem> skins = new ArrayList<>();
                    for (int index = 0; index < skinsArray.length(); index++) {
                        JSONObject thisObject = skinsArray.getJSONObject(index);
                        // Each array element becomes a SkinItem in the Web category, kept in array
                        // order.
                        SkinItem skinItem = new SkinItem(thisObject, SkinCategory.Web);
                        skins.add(skinItem);
                    }
                    // When an error is present, onError gets the parsed list and onSkinsDownloaded
                    // is skipped. Only an error-free response counts as success.
                    if (volleyError != null) {
                        callback.onError(volleyError, skins);
                        return;
                    }
                    callback.onSkinsDownloaded(skins);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The original Volley error is kept when there is one; otherwise the
                    // JSONException is wrapped, so onError always gets a non-null error.
                    callback.onError(volleyError != null ? volleyError : new VolleyError(e), null);
                }
                return;
            }
            case 4: {
                String resultStr = (String) obj;
                SkinDownloadListener callback = (SkinDownloadListener) obj2;
                // The category comes from the caller rather than being fixed, and it is stamped on
                // the single downloaded item.
                SkinCategory category = (SkinCategory) obj3;
                try {
                    JSONObject object = new JSONObject(resultStr);
                    JSONArray skinsArray  = object.getJSONArray("SkinLand");
                    // Only the first element is used. An empty array throws JSONException, which
                    // goes to the listener's onError.
                    JSONObject jsonObject = skinsArray.getJSONObject(0);
                    SkinItem skinItem = new SkinItem(jsonObject, category);
                    callback.onSkinDownloaded(skinItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(new VolleyError(e));
                }
                return;
            }
            case 5: {
                DetailsActivity detailsActivity =
                        (DetailsActivity) obj;
                String  action = (String) obj2;
                SkinItem skinItem = (SkinItem) obj3;

                int DEFAULT_POSITION = com.welrator.skinland.activity_details.DetailsActivity.DEFAULT_POSITION;
                // A null action opens the complaint dialog with the skin under the key skinItem,
                // tagged DialogComplaint and set not cancelable. Any non-null value only shows the
                // toast.
                if (action == null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("skinItem", skinItem);

                    ComplaintDialog dialog = new ComplaintDialog();
                    dialog.setArguments(bundle);
                    dialog.setCancelable(false);
                    dialog.show(detailsActivity.getSupportFragmentManager(), "DialogComplaint");
                } else {
                    detailsActivity.showToast(R.string.your_response_maybe_better);
                }
                return;
            }
            case 6: {
                SkinEditDialog skinEditDialog =
                        (SkinEditDialog) obj;
                Context context3 = (Context) obj2;
                String  state = (String) obj3;

                // The saved image is read from the saved_skins folder inside the app's private
                // files directory, named after the skin's file name plus .png.
                File savedDir  = new File(context3.getFilesDir(), "saved_skins");
                File imageFile = new File(savedDir, skinEditDialog.skinItem.getFileName() + ".png");

                FutureTarget target =
                        Glide.with(context3)
                                .asBitmap()
                                .load(imageFile)
                                .diskCacheStrategy(cachePolicy)
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                // target.get() blocks until the file is decoded. The preview uses a square size
                // from the preview_skin dimension and the display density, and is then posted to
                // the dialog's mainHandler as SwitchRunnable kind 9. A load failure or an
                // interrupt lands in the empty catch, so no preview is posted and nothing is
                // reported.
                try {
                    Bitmap originalBitmap = (Bitmap) target.get();
                    float deviceDensity   = skinEditDialog.getResources().getDisplayMetrics().density;
                    int   previewSize     = (int) skinEditDialog.getResources().getDimension(R.dimen.preview_skin);

                    Pair table = CursorUtil.buildPreview(
                            originalBitmap, deviceDensity, previewSize, previewSize, state, true);
                    skinEditDialog.mainHandler.post(
                            new SwitchRunnable(skinEditDialog, 9, table));
                } catch (ExecutionException | InterruptedException ignored) {}
                return;
            }
            // Each of cases 7 to 25 casts the three values to the parameter types of one static
            // method and calls it. These cases end with break rather than return, which has the
            // same effect because nothing follows the switch.
            case 7:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) obj, (String) obj2, (String) obj3);
                break;
            case 8:
                e2_2.a((e2_2) obj, (d2_2) obj2, (List) obj3);
                break;
            case 9:
                f1_2.a((f1_2) obj, (List) obj2, (ResultHandler) obj3);
                break;
            case 10:
                f1_2.b((f1_2) obj, (g1_2) obj2, (ResultHandler) obj3);
                break;
            case 11:
                f4_2.d((f4_2) obj, (String) obj2, (Runnable) obj3);
                break;
            case 12:
                f4_2.f((f4_2) obj, (View) obj2, (List) obj3);
                break;
            case 13:
                k7.b((com.applovin.impl.sdk.k) obj, (String) obj2, (com.applovin.impl.sdk.ad.b_2) obj3);
                break;
            case 14:
                l8.a((l8) obj, (com.applovin.impl.sdk.network.e_2) obj2, (AppLovinPostbackListener) obj3);
                break;
            case 15:
                MaxAdViewImpl.m((MaxAdViewImpl) obj, (com.applovin.impl.mediation.ads.a.a_2) obj2,
                        (com.applovin.impl.i_2) obj3);
                break;
            case 16:
                MaxFullscreenAdImpl.b_2.c((MaxFullscreenAdImpl.b_2) obj, (c3_2) obj2, (MaxAd) obj3);
                break;
            case 17:
                MaxFullscreenAdImpl.b_2.b((MaxFullscreenAdImpl.b_2) obj, (String) obj2, (MaxError) obj3);
                break;
            case 18:
                o8.b((WebView) obj, (String) obj2, (s4_2) obj3);
                break;
            case 19:
                p5_2.e((p5_2) obj, (d5_2) obj2, (c5_2.a) obj3);
                break;
            case 20:
                s4_2.e((s4_2) obj, (Executor) obj2, (s4_2.b_2) obj3);
                break;
            case 21:
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) obj,
                        (com.applovin.impl.sdk.network.d_2) obj2, (AppLovinPostbackListener) obj3);
                break;
            case 22:
                ImageViewUtils.g((com.applovin.impl.sdk.k) obj, (Bitmap) obj2,
                        (ImageView) obj3);
                break;
            case 23:
                t2.E((MaxAdReviewListener) obj, (String) obj2, (MaxAd) obj3);
                break;
            case 24:
                w1.f((w1) obj, (com.applovin.impl.b_2) obj2, (s4_2) obj3);
                break;
            case 25:
                z0_2.b((z0_2) obj, (v0_2) obj2, (Activity) obj3);
                break;
            case 26: {
                GalleryAdapter fragment = (GalleryAdapter) obj;
                List list = (List) obj2;
                DisplayResumeListener callback = (DisplayResumeListener) obj3;

                // The diff is computed inside run against a copy of currentItems, so later edits
                // to the adapter's list cannot change it mid-calculation. BackgroundTask kind 14
                // then applies the new list and the diff on mainHandler and passes callback along.
                ItemDiffCallback diffCallback = new ItemDiffCallback(
                        new ArrayList<>(fragment.currentItems), list, 2);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                fragment.mainHandler.post(new BackgroundTask(fragment, list, diffResult, callback, 14));
                return;
            }
            case 27: {
                MySkinsAdapter adapter = (MySkinsAdapter) obj;
                List list2 = (List) obj2;
                DisplayResumeListener callback2 = (DisplayResumeListener) obj3;

                // Same pattern as case 26 for MySkinsAdapter, with 0 as the ItemDiffCallback
                // argument and BackgroundTask kind 15.
                ItemDiffCallback diffCallback2 = new ItemDiffCallback(
                        new ArrayList<>(adapter.currentItems), list2, 0);
                DiffUtil.DiffResult diffResult2 = DiffUtil.calculateDiff(diffCallback2);
                adapter.mainHandler.post(new BackgroundTask(adapter, list2, diffResult2, callback2, 15));
                return;
            }
            case 28: {
                PackAdapter adapterPack = (PackAdapter) obj;
                List newPacks = (List) obj2;
                NorvaTraClickListener listener = (NorvaTraClickListener) obj3;

                // Same pattern for packs over currentPacks, with 1 as the ItemDiffCallback
                // argument and BackgroundTask kind 16. The click listener travels with the posted
                // task.
                ItemDiffCallback packDiff = new ItemDiffCallback(new ArrayList<>(adapterPack.currentPacks), newPacks, 1);
                DiffUtil.DiffResult packResult = DiffUtil.calculateDiff(packDiff);
                adapterPack.mainHandler.post(new BackgroundTask(adapterPack, newPacks, packResult, listener, 16));
                return;
            }
            // Every kind not matched above lands here, not only 29, so an unknown kind fails on
            // the NorvaTra cast.
            default: {
                NorvaTra newPack = (NorvaTra) obj;
                PackPreviewLoader outer = (PackPreviewLoader) obj2;
                AdapterHolder view = (AdapterHolder) obj3;
                NorvaTraDao dao = App.roomDb.getNorvaTraDao();
                int id = newPack.getId();
                // Blocks on the Room query for the pack's items, then keeps at most the first
                // three: 5 items give 3, 2 give 2, and none gives an empty preview. The sublist is
                // a view on items, and both are handed to PackPreviewTask.
                List items = (List) DBUtil.performBlocking(dao.database, true, true, new SkinQueryAction(id, 4));
                List preview = items.subList(0, Math.min(3, items.size()));

                try {
                    // get() blocks until the preview images are ready. The task is queued only
                    // while the adapter's executor is not shut down. Any exception from loading or
                    // queuing is swallowed, which leaves the holder without a preview.
                    List imageModels = (List) ((BackgroundStarter) outer.previewSource).loadItems(preview).get();
                    PackPreviewTask previewTask = new PackPreviewTask(
                            outer, view, imageModels, preview, newPack, items);
                    if (!((PackAdapter) view.adapter).executor.isShutdown()) {
                        ((PackAdapter) view.adapter).executor.execute(previewTask);
                    }
                } catch (Exception ignored) {}
            }
        }
    }
}
