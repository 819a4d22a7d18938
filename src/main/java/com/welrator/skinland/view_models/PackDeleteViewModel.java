/*
 * Deletes a pack by id: deletePack posts the id to App.executor, where the worker runs a
 * SkinQueryAction through DBUtil.performBlocking after the K() check.
 */
package com.welrator.skinland.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.util.DBUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;
import app.skin.model.NorvaTra;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinQueryAction;

public class PackDeleteViewModel extends AndroidViewModel {
    private final MutableLiveData _loading = new MutableLiveData(Boolean.valueOf(false));

    public PackDeleteViewModel(Application application) {
        super(application);
    }

    /**
     * Throws "This is main thread" when K() is true, so it is only run from the task deletePack
     * posts; the query receives the pack id and 3.
     */
    private static void runDeletePack(int packId) {
        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        } else {
            NorvaTraDao dao = App.roomDb.getNorvaTraDao();
            ((Number)DBUtil.performBlocking(dao.database, false, true, new SkinQueryAction(packId, 3))).intValue();
        }
    }

    public void deletePack(NorvaTra pack) {
        int packId = pack.getId();
        // Pack id 1 is excluded: deletePack returns without posting anything for it.
        if (packId != 1) {
            App.executor.execute(() -> {
                runDeletePack(packId);
            });
        }
    }

    public LiveData getLoading() {
        return this._loading;
    }
}
