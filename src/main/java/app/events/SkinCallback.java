/*
 * Acts as a one-argument callback whose behavior is fixed by type at construction, and each branch
 * reads or updates the shared SkinSaveSheet host. Types 0, 1, 3 and 4 reload a skin item by id
 * from the Room database into the host; 3 and 4 also count a download and mark the skin as in the
 * pack. Type 2 acts on a reward-ad result, 5 on a download status, 7 on a pack with its skins, and
 * the default on a saved count. Every branch returns Unit except 6, which stores a pack id in
 * host.mode and returns live data.
 */
package app.events;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.room.coroutines.FlowUtil;

import app.ads.AdManager;
import app.ads.CallbackHandler;
import app.dispatch.SkinTaskRunner;
import app.skin.data.NorvaTraQueryAction;
import callback.CallbackResult;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTraWithSkins;
import app.skin.storage.SkinImageStorage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import com.welrator.skinland.App;
import com.welrator.skinland.models.ApiResult;
import com.welrator.skinland.view_models.SkinItemViewModel;

import kotlin.jvm.functions.Function1;

public final class SkinCallback implements Function1 {
    /**
     * Selects the branch of invoke; any value outside 0 to 7 runs the default branch.
     */
    public final int type;
    public final SkinSaveSheet host;

    public SkinCallback(SkinSaveSheet host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke(Object input) {
        int currentType = this.type;
        Unit unit = Unit.INSTANCE;
        SkinSaveSheet instance = this.host;

        switch (currentType) {
            case 0: {
                Integer skinId = (Integer) input;
                // A null or zero id is ignored, and so is an id with no matching row, which leaves
                // the host's current item in place.
                if (skinId != null && skinId.intValue() != 0) {
                    int id = skinId;
                    SkinItem skinItem = App.roomDb.getSkinItemDao().getSkinItemById(id);
                    if (skinItem != null) {
                        instance.skinItem = skinItem;
                    }
                }
                return unit;
            }
            // Same as type 0; Gallery saves of Web skins build this type to take the id delivered
            // through the runner's CallbackResult.
            case 1: {
                Integer skinId = (Integer) input;
                if (skinId != null && skinId.intValue() != 0) {
                    int id = skinId;
                    SkinItem skinItem = App.roomDb.getSkinItemDao().getSkinItemById(id);
                    if (skinItem != null) {
                        instance.skinItem = skinItem;
                    }
                }
                return unit;
            }
            case 2: {
                Boolean rewarded = (Boolean) input;
                // A null result does nothing; a true one also turns off showAd, while false still
                // runs the pending action.
                if (rewarded != null) {
                    if (rewarded) {
                        instance.getFragmentViewModel().showAd = false;
                    }
                    SkinItemViewModel.RewardAdType rewardAdFor = instance.getFragmentViewModel().rewardAdFor;
                    // A missing reward type throws rather than being treated as Novalue.
                    if (rewardAdFor == null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    switch (rewardAdFor) {
                        case Novalue:
                            break;
                        case Gallery:
                            // Web skins go through SkinTaskRunner mode 1 on the executor, and its
                            // CallbackResult is handed to a type 1 callback that reloads the item
                            // by id; other categories save straight to the gallery via SkinTask 0.
                            if (instance.getSkinItem().getCategory().equals(SkinCategory.Web.getValue())) {
                                Context context = instance.context;
                                SkinItem skinItem = instance.getSkinItem();
                                String tag = SkinImageStorage.TAG;
                                CallbackResult result = new CallbackResult();
                                App.executor.execute(new SkinTaskRunner(skinItem, context, result, 1));
                                SkinCallback callback = new SkinCallback(instance, 1);
                                result.observe(new CallbackHandler(11, callback));
                            } else {
                                App.executor.execute(new SkinTask(instance, 0));
                            }
                            break;
                        case NorvaTra:
                            // SkinTask 7 adds the skin to the pack held in host.mode.
                            App.executor.execute(new SkinTask(instance, 7));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Clearing both afterwards means a later non-null result lands on Novalue and
                    // repeats nothing.
                    AdManager.rewardResult.setValue(null);
                    instance.getFragmentViewModel().rewardAdFor = SkinItemViewModel.RewardAdType.Novalue;
                }
                return unit;
            }
            case 3: {
                Integer skinId = (Integer) input;
                if (skinId != null && skinId.intValue() != 0) {
                    int id = skinId;
                    SkinItem skinItem = App.roomDb.getSkinItemDao().getSkinItemById(id);
                    if (skinItem != null) {
                        instance.skinItem = skinItem;
                        // Unlike types 0 and 1, a found row also increments the download count for
                        // its web id and sets inNorvaTra.
                        instance.activityViewModel.incrementDownloads(skinItem.getWebIdInt());
                        instance.getDialogViewModel().inNorvaTra.e(true);
                    }
                }
                return unit;
            }
            // Same as type 3; SkinTask 4 builds this type and SkinTask 7 builds type 3 for the
            // same pack-save flow.
            case 4: {
                Integer skinId = (Integer) input;
                if (skinId != null && skinId.intValue() != 0) {
                    int id = skinId;
                    SkinItem skinItem = App.roomDb.getSkinItemDao().getSkinItemById(id);
                    if (skinItem != null) {
                        instance.skinItem = skinItem;
                        instance.activityViewModel.incrementDownloads(skinItem.getWebIdInt());
                        instance.getDialogViewModel().inNorvaTra.e(true);
                    }
                }
                return unit;
            }
            case 5: {
                Handler handler = instance.handler;
                ApiResult download = (ApiResult) input;
                // Statuses are checked in the order 4, 1, 3, 2. Status 4 for this skin schedules
                // SkinTask 6 after 200 ms to show loading. Status 1 for this skin cancels that
                // pending task, counts the download and ends loading. Status 3 toasts the result's
                // own message and status 2 a fixed string. Anything else, including null, only
                // clears the handler and ends loading.
                if (download != null) {
                    Integer status = download.status;
                    if (status == null || status.intValue() != 4) {
                        Integer status1 = download.status;
                        if (status1 == null || status1.intValue() != 1) {
                            Integer status2 = download.status;
                            if (status2 == null || status2.intValue() != 3) {
                                Integer status3 = download.status;
                                if (status3 == null || status3.intValue() != 2) {
                                    // Removing every handler callback drops a SkinTask 6 still
                                    // waiting from status 4, so loading cannot turn on after it
                                    // was turned off.
                                    handler.removeCallbacksAndMessages(null);
                                    SkinImageStorage.resultLiveData.postValue(null);
                                    instance.getDialogViewModel().loading.e(false);
                                } else {
                                    handler.removeCallbacksAndMessages(null);
                                    String message = instance.getString(2131886479);
                                    instance.showToast(message);
                                    SkinImageStorage.resultLiveData.postValue(null);
                                    instance.getDialogViewModel().loading.e(false);
                                }
                            } else {
                                handler.removeCallbacksAndMessages(null);
                                String message = download.message;
                                instance.showToast(message);
                                SkinImageStorage.resultLiveData.postValue(null);
                                instance.getDialogViewModel().loading.e(false);
                            }
                        } else if (download.skinId == instance.getSkinItem().getWebIdInt()) {
                            handler.removeCallbacksAndMessages(null);
                            instance.activityViewModel.incrementDownloads(instance.getSkinItem().getWebIdInt());
                            SkinImageStorage.resultLiveData.postValue(null);
                            instance.getDialogViewModel().loading.e(false);
                        } else {
                            SkinImageStorage.resultLiveData.postValue(null);
                        }
                    } else if (download.skinId == instance.getSkinItem().getWebIdInt()) {
                        handler.postDelayed(new SkinTask(instance, 6), 200L);
                    }
                }
                return unit;
            }
            case 6: {
                Integer skinId = (Integer) input;
                // The selected pack with its skins, live from the database; returned instead of
                // Unit.
                instance.mode = skinId;
                // Listing the three tables makes Room re-run the query whenever any of them
                // changes.
                return FlowLiveDataConversions.asLiveData(FlowUtil.createFlow(App.roomDb, false,
                        new String[]{"skinPacks", "norvaTraSkins", "skinItems"}, new NorvaTraQueryAction(skinId, App.roomDb.getNorvaTraDao())));
            }
            case 7: {
                NorvaTraWithSkins p = (NorvaTraWithSkins) input;
                if (p != null) {
                    int size = p.getSkins().size();
                    instance.query = p.getNorvaTra().getName();
                    // The pack text and open button are refreshed only when the skin count differs
                    // from the stored norvaTraCount.
                    if (instance.getDialogViewModel().norvaTraCount != size) {
                        instance.getDialogViewModel().showNorvaTraOpenBtn.e(false);
                        instance.getDialogViewModel().norvaTraCount = size;
                        instance.getDialogViewModel().updateNorvaTraText();
                    }
                    // The pack state of the sheet follows the pack's skins: in the pack when one of
                    // them is this skin (same local id, or same web id).
                    boolean inPack = false;
                    // The loop uses |= and never breaks, so every skin is checked, and a zero
                    // local or web id never counts as a match. For example, this skin with local
                    // id 0 and web id 57 matches a pack skin with id 12 and web id 57.
                    for (SkinItem skin : p.getSkins()) {
                        inPack |= skin.getId() == instance.getSkinItem().getId() && skin.getId() != 0
                                || skin.getWebIdInt() != 0 && skin.getWebIdInt() == instance.getSkinItem().getWebIdInt();
                    }
                    instance.getDialogViewModel().inNorvaTra.set(inPack);
                }
                return unit;
            }
            default: {
                // A null total counts as changed and is passed to updateGalleryText as null.
                Integer savedTotal = (Integer) input;
                int currentSaveCount = instance.getDialogViewModel().savedCount;
                if (savedTotal == null || currentSaveCount != savedTotal.intValue()) {
                    instance.getDialogViewModel().updateGalleryText(savedTotal);
                }
                return unit;
            }
        }
    }
}
