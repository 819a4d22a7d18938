/*
 * Runs one of several actions for the SkinSaveSheet host, chosen by type at construction and
 * posted to the host's handler or the app executor. Type 0 saves the skin image to the gallery, 1
 * and 2 start and stop the ad shimmer, 3 removes the skin from the pack in host.mode, and 4 and 7
 * add it. Type 5 shares the skin, 6 shows loading, 8 shows an error toast, and the default reloads
 * the item from the database. Types 3, 4 and 7 throw a RuntimeException when
 * com.bumptech.glide.c_2.K() returns true, before touching the database.
 */
package app.events;

import android.content.Context;
import android.os.Handler;

import app.ads.CallbackHandler;
import app.dispatch.SwitchRunnable;
import callback.CallbackResult;
import app.skin.data.RemoveSkinFromPackTask;
import app.skin.data.SkinItemSaver;
import app.skin.data.NorvaTraDao;
import app.skin.model.SkinItem;
import app.skin.storage.SkinImageStorage;

import androidx.room.util.DBUtil;

import com.welrator.skinland.App;

public final class SkinTask implements Runnable {
    public final int type;
    public final SkinSaveSheet host;

    public SkinTask(SkinSaveSheet skinSaveSheet, int type) {
        this.type = type;
        this.host = skinSaveSheet;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                SkinSaveSheet host = this.host;
                Context context = host.context;
                Handler handler = host.handler;
                // Without a context nothing is saved and no toast is shown.
                if (context != null) {
                    try {
                        // get() waits on this thread for the save to finish, then the result goes
                        // back through the handler as SwitchRunnable 8; any failure instead posts
                        // SkinTask 8, which toasts the error string.
                        Boolean saved = (Boolean) SkinImageStorage.saveToGallery(context, host.getSkinItem()).get();
                        handler.post(new SwitchRunnable(host, 8, saved));
                    } catch (Exception e) {
                        handler.post(new SkinTask(host, 8));
                    }
                }
                return;
            }
            case 1: {
                // Starts the shimmer of the ad button (only when it is not running yet).
                this.host.getBinding().videoAd.startShimmer();
                return;
            }
            case 2:
                this.host.getBinding().videoAd.stopShimmer();
                return;
            case 3: {
                SkinSaveSheet host = this.host;
                int intId = host.getSkinItem().getIntId();
                int packId = host.mode;
                if (com.bumptech.glide.c_2.K()) {
                    throw new RuntimeException("This is main thread");
                }
                NorvaTraDao norvaTraDao = App.roomDb.getNorvaTraDao();
                // inNorvaTra is cleared only when the removal returns a count above zero.
                if (((Number) DBUtil.performBlocking(norvaTraDao.database, false, true, new RemoveSkinFromPackTask(norvaTraDao, packId, intId))).intValue() > 0) {
                    host.getDialogViewModel().inNorvaTra.set(false);
                }
                return;
            }
            case 4: {
                SkinSaveSheet host = this.host;
                SkinItem skinItem = host.getSkinItem();
                int packId = host.mode;
                if (com.bumptech.glide.c_2.K()) {
                    throw new RuntimeException("This is main thread");
                }
                CallbackResult result = new CallbackResult();
                // The saver gets the item, the pack id and result, and runs when the existence
                // check reports; result is read by a type 4 SkinCallback that reloads the item by
                // id. Type 7 below differs only in using callback type 3 and handler code 12.
                CallbackResult exists = skinItem.existsInDatabase();
                SkinItemSaver saver = new SkinItemSaver(skinItem, packId, result);
                exists.observe(saver::invoke);
                SkinCallback callback = new SkinCallback(host, 4);
                result.observe(new CallbackHandler(13, callback));
                return;
            }
            case 5: {
                SkinSaveSheet host = this.host;
                SkinImageStorage.shareSkin(host.context, host.getSkinItem());
                return;
            }
            case 6: {
                SkinSaveSheet host = this.host;
                // This is posted 200 ms after a status 4 download result; a skin that is already
                // saved never shows loading.
                if (!host.getDialogViewModel().skinSaved.get()) {
                    host.getDialogViewModel().loading.set(true);
                }
                return;
            }
            case 7: {
                SkinSaveSheet host = this.host;
                SkinItem skinItem = host.getSkinItem();
                int packId = host.mode;
                if (com.bumptech.glide.c_2.K()) {
                    throw new RuntimeException("This is main thread");
                }
                CallbackResult result = new CallbackResult();
                CallbackResult exists = skinItem.existsInDatabase();
                SkinItemSaver saver = new SkinItemSaver(skinItem, packId, result);
                exists.observe(saver::invoke);
                SkinCallback callback = new SkinCallback(host, 3);
                result.observe(new CallbackHandler(12, callback));
                return;
            }
            case 8: {
                SkinSaveSheet host = this.host;
                String message = host.getString(2131886479);
                host.showToast(message);
                return;
            }
            default: {
                SkinSaveSheet host = this.host;
                // An item with no local id is looked up by web id and category, and any other item
                // by local id; a missing row keeps the current item.
                if (host.getSkinItem().getIntId() == 0) {
                    int webIdInt = host.getSkinItem().getWebIdInt();
                    String category = host.getSkinItem().getCategory();
                    SkinItem skinItem = App.roomDb.getSkinItemDao().getSkinItemByIdAndCategory(webIdInt, category);
                    if (skinItem != null) {
                        host.skinItem = skinItem;
                    }
                } else {
                    int intId = host.getSkinItem().getIntId();
                    SkinItem skinItem = App.roomDb.getSkinItemDao().getSkinItemById(intId);
                    if (skinItem != null) {
                        host.skinItem = skinItem;
                    }
                }
                return;
            }
        }
    }
}
