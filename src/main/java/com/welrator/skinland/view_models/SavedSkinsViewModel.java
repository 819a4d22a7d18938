/*
 * Clears all saved skins and deletes single skins off the caller's thread through App.executor,
 * and runs a web-id refresh behind a loading flag. clearAllSkins hands clearSavedSkins to the
 * executor. That method reads the saved rows, resets their saved fields in one UPDATE, clears the
 * skin items, republishes the row count and then removes gallery files. _loading is set on the
 * calling thread and cleared by the network callbacks with postValue, so a second refresh is
 * refused while one is running.
 */
package com.welrator.skinland.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;

import app.skin.data.IdListUpdateQuery;
import app.skin.data.SkinItemDao;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import app.net.ApiClient;
import app.net.SkinsListener;
import app.skins.SkinQueryFunction;
import androidx.room.util.DBUtil;
import com.android.volley.VolleyError;
import app.skin.storage.SkinImageStorage;

import java.util.HashSet;
import java.util.List;

public class SavedSkinsViewModel extends AndroidViewModel {
    private final MutableLiveData _loading;
    public boolean preventDoubleClick;

    public SavedSkinsViewModel(Application application) {
        super(application);
        this._loading = new MutableLiveData(Boolean.FALSE);
        this.preventDoubleClick = false;
    }

    public void clearAllSkins() {
        App.executor.execute(this::clearSavedSkins);
    }

    /**
     * Runs on an executor thread, and each c_2.K() check throws before the database work that
     * follows it when it returns true. Gallery files are removed last, and only when the UPDATE
     * changed at least one row; then every item the first query returned is deleted from the
     * gallery.
     */
    private void clearSavedSkins() {
        Application application = this.getApplication();
        String tempFolderPath = SkinImageStorage.TEMP_FOLDER_PATH;
        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        List savedItems = (List) DBUtil.performBlocking(App.roomDb.skinItemDao().database, true, false, new SkinQueryFunction(12));
        HashSet ids = com.bumptech.glide.c_2.E(savedItems);

        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        }
        SkinItemDao dao = App.roomDb.skinItemDao();
        String category = SkinCategory.Web.getValue();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE skinItems SET saved = 0, saveTime = 0, fileName = null WHERE id IN (");
        int size = ids.size();
        com.bumptech.glide.c_2.a(size, builder);
        // The parentheses hold whatever c_2.a wrote for the ids. The statement then ends with a
        // single ? that IdListUpdateQuery binds to the Web category value, so only rows of that
        // category are reset.
        String sql = builder.append(") AND category = ").append("?").toString();
        int updatedCount = ((Number) l2.a.q(dao.database, false, true, new IdListUpdateQuery(sql, ids, size, category))).intValue();
        App.roomDb.skinItemDao().clearSkinItems();
        // The count is read after clearSkinItems, so uploadVisible gets the number left
        // afterwards; postValue is used because this code runs off the main thread.
        int skinCount = App.roomDb.skinItemDao().countSkinItems();
        App.uploadVisible.postValue(skinCount);

        if (updatedCount > 0) {
            for (SkinItem item : (List<SkinItem>) savedItems) {
                SkinImageStorage.deleteSkinFromGallery(application, item);
            }
        }
    }

    /** Deletes item's files and row on the calling thread; deleteItem runs the same on the executor. */
    public static void runDeleteItem(SavedSkinsViewModel viewModel, SkinItem item) {
        SkinImageStorage.deleteSkin(viewModel.getApplication(), item);
    }

    public void deleteItem(SkinItem item) {
        App.executor.execute(() -> SkinImageStorage.deleteSkin(getApplication(), item));
    }

    public LiveData getLoading() {
        return this._loading;
    }

    /**
     * Uses setValue, so it must be called on the main thread. A call while _loading is TRUE does
     * nothing. An empty web-id string sets the flag FALSE without a request, and otherwise either
     * callback sets it back to FALSE.
     */
    public void updateSavedSkins(List<SkinItem> items) {
        Boolean loadingFlag = Boolean.TRUE;
        if (!loadingFlag.equals(this._loading.getValue())) {
            String webIds = com.bumptech.glide.c_2.F(items);

            if (webIds.isEmpty()) {
                this._loading.setValue(Boolean.FALSE);
            } else {
                this._loading.setValue(loadingFlag);
                SkinsListener listener = new SkinsListener() {
                    @Override
                    public void onError(VolleyError error) {

                        _loading.postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onSkinsDownloaded() {
                        _loading.postValue(Boolean.FALSE);
                    }
                };
                ApiClient.loadWebIds(webIds, listener);
            }
        }
    }

}
