/*
 * Backs one skin detail screen. setData fills the display observables from a SkinItem and starts a
 * favorite status load. toggleFavorite flips the flag at once and saves or deletes the item in a
 * coroutine, and the stored result comes back through FavoriteCallback. updateNetSkinData requests
 * fresh server data and posts it, or the error, into the LiveData from getItemData. The skinItem
 * field is shared by all of these, so setData must come before runFavoriteStatusLoad or
 * toggleFavorite.
 */
package com.welrator.skinland.view_models;

import app.ads.AppConfig;
import app.dispatch.MultiCallback;
import app.ads.CallbackHandler;
import app.dispatch.RunnableDispatcher;
import app.net.ApiClient;
import app.net.ConfiguredRequest;
import app.net.SkinDownloadListener;
import com.android.volley.VolleyError;
import app.skin.data.SkinItemRefresher;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;
import callback.CallbackResult;
import favorites.FavoriteQueries;
import resource.Resource;
import observable.ObservableFlag;
import observable.ObservableValue;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.welrator.skinland.App;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.text.DateFormat;
import java.util.Date;

public class SkinItemViewModel extends AndroidViewModel {
    /**
     * Written only with postValue from network callbacks, so off-main-thread writes are allowed.
     */
    private final MutableLiveData<Resource<SkinItem>> mutableSkinItem;
    public boolean showAd;
    public String format;
    public RewardAdType rewardAdFor;
    public SkinItem skinItem;
    public boolean hideDownload;
    public ObservableFlag inFavorite;
    public ObservableFlag inForeground;
    public ObservableFlag showAddTime;
    public ObservableValue<String> model;
    public ObservableValue<String> time;
    public ObservableValue<String> views;
    public ObservableValue<String> downloads;
    public ObservableValue<String> favorites;
    public ObservableValue<Boolean> isHd;
    public ObservableValue<Boolean> shared;
    public ObservableValue<Boolean> allowUpload;
    public ObservableValue<Boolean> blockedSkin;

    public SkinItemViewModel(Application application) {
        super(application);
        this.rewardAdFor = RewardAdType.Novalue;
        this.hideDownload = false;
        this.inFavorite = new ObservableFlag(false);
        this.inForeground = new ObservableFlag(true);
        this.showAddTime = new ObservableFlag(true);
        this.model = new ObservableValue();
        this.time = new ObservableValue("");
        this.views = new ObservableValue();
        this.downloads = new ObservableValue();
        this.favorites = new ObservableValue();
        this.isHd = new ObservableValue(false);
        this.shared = new ObservableValue(true);
        this.allowUpload = new ObservableValue(true);
        this.blockedSkin = new ObservableValue(false);
        this.showAd = true;
        this.mutableSkinItem = new MutableLiveData<>();
    }

    /**
     * Needs skinItem to be set. The Boolean result reaches assignFavoriteStatus through kind 0.
     */
    public void runFavoriteStatusLoad() {
        FavoriteQueries.isInFavorites(skinItem).observe(new FavoriteCallback(this, 0));
    }

    void assignFavoriteStatus(Boolean status) {
        inFavorite.set(status);
    }

    /**
     * A null result clears the local id, favorite flag and favorite time on the current item,
     * which stays displayed. A non-null result replaces the field.
     */
    void applyFavoriteToggle(SkinItem skinItem) {
        if (skinItem == null) {
            this.skinItem.setId(0L);
            this.skinItem.setInFavs(0);
            this.skinItem.setFavTime(0L);
            return;
        }

        this.skinItem = skinItem;
    }

    void assignSkinItem(SkinItem skinItem) {
        this.skinItem = skinItem;
    }

    public void getFavoriteStatus() {
        App.executor.execute(new RunnableDispatcher(28, this));
    }

    public LiveData<Resource<SkinItem>> getItemData() {
        return this.mutableSkinItem;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * The add time is in seconds: addTime 86400 becomes 86,400,000 ms and formats as one day after
     * the epoch in the local medium format.
     */
    public void setData(SkinItem skinItem) {
        this.skinItem = skinItem;

        blockedSkin.set(skinItem.isBlocked());

        String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(skinItem.getAddTime() * 1000L));
        time.set(date);

        model.set(skinItem.getModel());

        // A null version or "new" gives 64x64, "old" gives 64x32, and any other string gives
        // 128x128.
        format = "64x64";
        if (skinItem.getVersion() != null) {
            if (skinItem.getVersion().equals("old")) {
                format = "64x32";
            } else if (!skinItem.getVersion().equals("new")) {
                format = "128x128";
            }
        }

        views.set(skinItem.getViews());
        downloads.set(skinItem.getUploads());
        favorites.set(skinItem.getFavorites());
        // An add time of 0 hides the time row, and a web id of 0 marks the item as not shared.
        showAddTime.set(skinItem.getAddTime() != 0);
        allowUpload.set(AppConfig.allowUpload);
        shared.set(skinItem.getWebIdInt() != 0);
        isHd.set(skinItem.isHd());

        // Starts the favorite status refresh last, after skinItem has been replaced.
        getFavoriteStatus();
    }

    public void setHideDownload(boolean hideDownload) {
        this.hideDownload = hideDownload;
    }

    public void toggleFavorite() {
        // inFavorite is read before the async work and flipped immediately, so the UI does not
        // wait for the save or delete to finish.
        if (inFavorite.get()) {
            SkinItem deleted = skinItem;
            CallbackResult studio = new CallbackResult();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SkinItemRefresher(deleted, studio, null, 1));
            // The delete result goes through kind 1, so a null result clears the local ids.
            studio.observe(new FavoriteCallback(this, 1));

            inFavorite.set(false);
        } else {
            SkinItem saved = skinItem;
            CallbackResult studio = new CallbackResult();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new SkinItemRefresher(saved, studio, null, 0));
            // The save result goes through the default kind, which replaces skinItem with the
            // stored copy.
            studio.observe(new FavoriteCallback(this, 2));

            inFavorite.set(true);

            // The server favorite count is raised only the first time a web id is added here, so
            // removing and re-adding does not count again.
            if (!App.selectedItems.get(skinItem.getWebIdInt())) {
                App.selectedItems.put(skinItem.getWebIdInt(), true);
                ApiClient.incrementFavorite(skinItem.getWebIdInt());
            }
        }
    }

    /**
     * Local-only items with web id 0 make no request. SkinCategory.valueOf throws
     * IllegalArgumentException when the category string matches no constant.
     */
    public void updateNetSkinData(SkinItem skinItem) {
        if (skinItem.getWebIdInt() == 0) {
            return;
        }

        String skinWebId = skinItem.getWebIdStr();
        SkinCategory category = SkinCategory.valueOf(skinItem.getCategory());
        SkinDownloadListener downloadListener = new SkinDownloadListener() {
            @Override
            public void onError(VolleyError error) {
                mutableSkinItem.postValue(new Resource<>(null, error));
            }

            @Override
            public void onSkinDownloaded(SkinItem downloadedSkin) {
                // A null download posts nothing, so observers keep the previous value instead of
                // getting an empty resource.
                if (downloadedSkin == null) {
                    return;
                }

                mutableSkinItem.postValue(new Resource<>(downloadedSkin, null));
            }
        };

        // The web id string is appended as the skin_id query value.
        String skin_url = "https://data.gallery.example/api_v4?skin_id=".concat(skinWebId);
        Request skinRequest = new ConfiguredRequest(1,
                skin_url,
                new MultiCallback(category, 5, downloadListener),
                new CallbackHandler(9, downloadListener),
                5);

        skinRequest.setShouldCache(false);
        // 10000 ms timeout with one retry. Cache is off and server errors are retried, so the
        // server copy is fetched.
        skinRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        skinRequest.setShouldRetryServerErrors(true);

        // Goes on the shared App queue. The callbacks above post results, so they may run on any
        // thread.
        App.requestQueue.add(skinRequest);
    }

    public enum RewardAdType {
        Novalue,
        Gallery,
        NorvaTra
    }
}
