/*
 * Holds the UI state for the pack given by packId: a loading flag, a menu state and a
 * pack-creation flag. Writes to the pack, clearing it or removing one item, are posted to
 * App.executor, and their bodies run DAO work through DbRunner.performBlocking after the K()
 * check. updateNorvaTraItems raises loading while ApiClient fetches data for the items' web ids
 * and lowers it from the listener on error or on success.
 */
package com.welrator.skinland.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;
import app.net.ApiClient;
import app.net.SkinsListener;
import app.skin.data.RemoveSkinFromPackTask;
import app.skin.data.NorvaTraDao;
import app.skin.data.NorvaTraQueryAction;
import app.skin.model.SkinItem;
import app.norvatra.export.NorvaTraWriter;
import app.state.AppState;
import db.DbRunner;
import app.dispatch.SwitchRunnable;
import com.android.volley.VolleyError;

import observable.ObservableFlag;

import java.util.List;

public class NorvaTraViewModel extends AndroidViewModel {
    /**
     * Guards updateNorvaTraItems: while it holds true, further calls return without starting
     * another request.
     */
    private final MutableLiveData _loading = new MutableLiveData(Boolean.valueOf(false));
    /**
     * menuState is a plain field starting at Empty and is separate from mutMenuState, which starts
     * at Normal; setMenuState changes only the LiveData.
     */
    public AppState menuState = AppState.Empty;
    private final MutableLiveData mutMenuState = new MutableLiveData(AppState.Normal);
    private final int packId;
    public ObservableFlag creatingPack = new ObservableFlag(false);
    public String packName;


    /**
     * creatingPack starts true if NorvaTraWriter.busy is already set when the model is created.
     */
    public NorvaTraViewModel(Application application, int packId, String packName) {
        super(application);
        this.packId = packId;
        this.packName = packName;
        if (NorvaTraWriter.busy) {
            creatingPack.set(true);
        }
    }

    /**
     * Static bridge that BackgroundTask type 0 calls to reach the private clear body.
     */
    public static void runClearNorvaTra(NorvaTraViewModel viewModel) {
        viewModel._lambda$clearNorvaTra$0();
    }

    public static void runDeleteItem(NorvaTraViewModel viewModel, SkinItem item) {
        viewModel._lambda$deleteItem$1(item);
    }

    public static MutableLiveData getLoadingData(NorvaTraViewModel viewModel) {
        return viewModel._loading;
    }

    /**
     * This blocking write throws when the K() check reports true, so it is only started through
     * clearNorvaTra on App.executor.
     */
    private void _lambda$clearNorvaTra$0() {
        int packId = this.packId;
        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        } else {
            // NorvaTraQueryAction receives the DAO, this model's packId and 0; the Number result
            // is read and then dropped.
            NorvaTraDao dao = App.roomDb.getNorvaTraDao();
            ((Number)DbRunner.performBlocking(dao.database, false, true, new NorvaTraQueryAction(dao, packId, 0))).intValue();
        }
    }

    private void _lambda$deleteItem$1(SkinItem item) {
        int itemId = item.getIntId();
        int packId = this.packId;
        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        } else {
            // RemoveSkinFromPackTask receives this model's packId and the item's int id; as with
            // clearing, the Number result is dropped.
            NorvaTraDao dao = App.roomDb.getNorvaTraDao();
            ((Number)DbRunner.performBlocking(dao.database, false, true, new RemoveSkinFromPackTask(dao, packId, itemId))).intValue();
        }
    }

    public void clearNorvaTra() {
        App.executor.execute(new BackgroundTask(0, this));
    }

    public void deleteItem(SkinItem item) {
        // deleteItem goes through SwitchRunnable with code 26 rather than through BackgroundTask.
        App.executor.execute(new SwitchRunnable(this, 26, item));
    }

    public LiveData getLoading() {
        return this._loading;
    }

    public LiveData getMenuState() {
        return this.mutMenuState;
    }

    public void setMenuState(AppState state) {
        this.mutMenuState.setValue(state);
    }

    public void updateNorvaTraItems(List<SkinItem> items) {
        // setValue is used here, so this method has to be called on the main thread, as LiveData
        // requires; the listener below uses postValue, which works from any thread.
        if (Boolean.TRUE.equals(this._loading.getValue())) {
        } else {
            String webIds = com.bumptech.glide.c_2.F(items);
            // When c_2.F yields an empty string, loading is set to false and no request is made.
            if (webIds.isEmpty()) {
                this._loading.setValue(false);
            } else {
                this._loading.setValue(true);
                ApiClient.loadWebIds(webIds, new SkinsListener() {
                    @Override
                    public void onError(VolleyError error) {
                        NorvaTraViewModel.getLoadingData(NorvaTraViewModel.this).postValue(false);
                    }

                    @Override
                    public void onSkinsDownloaded() {
                        NorvaTraViewModel.getLoadingData(NorvaTraViewModel.this).postValue(false);
                    }
                });
            }
        }
    }
}
