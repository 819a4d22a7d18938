/*
 * Collects per-screen skin statistics state. It reports views and downloads to the server at most
 * once per id for the life of this view model, keeps a map of edited web items for callers to read
 * back, and holds a few UI flags plus a one-shot event for showing a rewarded video. Server
 * responses go to AdTaskDispatcher handlers and change no state here.
 */
package com.welrator.skinland.view_models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.ads.AdTaskDispatcher;
import events.EventLiveData;
import app.net.ConfiguredRequest;
import app.skin.model.SkinItem;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.welrator.skinland.App;

import java.util.ArrayList;
import java.util.HashMap;

public class SkinStatsViewModel extends AndroidViewModel {
    /**
     * Keyed by web id, so adding the same id again replaces the earlier item.
     */
    private final HashMap<Integer, SkinItem> itemsToUpdate;
    private final EventLiveData<Boolean> activityShowVideo;
    /**
     * Ids already reported. contains is a linear scan, which fits the small number of skins seen
     * per screen.
     */
    private final ArrayList<Integer> incrementViewsMap;
    private final ArrayList<Integer> incrementDownloadsMap;
    private boolean animOnResume;
    private boolean run;
    private boolean rotate;

    public SkinStatsViewModel(Application application) {
        super(application);
        this.animOnResume = false;
        this.run = false;
        this.rotate = true;
        this.incrementViewsMap = new ArrayList<>();
        this.incrementDownloadsMap = new ArrayList<>();
        this.itemsToUpdate = new HashMap<>();
        this.activityShowVideo = new EventLiveData<>();
    }

    /**
     * Id 0 marks an item with no web copy, so it is never stored.
     */
    public void addWebItemToUpdate(int id, SkinItem skinItem) {
        if (id == 0) {
            return;
        }

        itemsToUpdate.put(id, skinItem);
    }

    public boolean animOnResume() {
        return animOnResume;
    }

    public LiveData<Boolean> getActivityShowVideo() {
        return activityShowVideo;
    }

    /**
     * Returns the live map, not a copy, so callers that change it change this model's state.
     */
    public HashMap<Integer, SkinItem> getUpdatedItems() {
        return itemsToUpdate;
    }

    /**
     * Id 0 is skipped. The id is recorded after the request is queued whatever the outcome, so
     * incrementDownloads(7) twice sends one request and a failed one is not sent again.
     */
    public void incrementDownloads(int id) {
        if (id == 0) {
            return;
        }

        if (incrementDownloadsMap.contains(id)) {
            return;
        }

        if (id != 0) {
            Request networkRequest = new ConfiguredRequest(1,
                    "https://catalog.example/api_v4?incr_downloads&id=" + id,
                    new AdTaskDispatcher(17),
                    new AdTaskDispatcher(19),
                    3);

            networkRequest.setShouldCache(false);
            // Waits 5000 ms with zero retries, so each call reaches the server at most once.
            networkRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            App.requestQueue.add(networkRequest);
        }

        incrementDownloadsMap.add(id);
    }

    /**
     * Same once-per-id rule as downloads, tracked in its own list, so a view and a download for
     * the same id are each sent once.
     */
    public void incrementViewsForSkin(int skinId) {
        if (skinId == 0) {
            return;
        }

        if (incrementViewsMap.contains(skinId)) {
            return;
        }

        if (skinId != 0) {
            Request viewSkinRequest = new ConfiguredRequest(1,
                    "https://catalog.example/api_v4?incr_view&id=" + skinId,
                    new AdTaskDispatcher(17),
                    new AdTaskDispatcher(19),
                    2);

            viewSkinRequest.setShouldCache(false);
            viewSkinRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            App.requestQueue.add(viewSkinRequest);
        }

        incrementViewsMap.add(skinId);
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isRun() {
        return run;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void setAnimOnResume(boolean value) {
        animOnResume = value;
    }

    public void setRotate(boolean value) {
        rotate = value;
    }

    public void setRun(boolean value) {
        run = value;
    }

    /**
     * A one-shot event for the activity, separate from the stored boolean flags above.
     */
    public void showActivityRewardAd(boolean show) {
        activityShowVideo.setValue(show);
    }
}
