/*
 * Activity-wide view model holding the current destination, search text and one-shot events for
 * filter color, moderation, search start and skins filter. Some setters also write static App
 * fields before they publish, so other code sees the same values. Construction starts a background
 * load of the saved skin count.
 */
package com.welrator.skinland.view_models;

import events.EventLiveData;
import app.net.DispatchTask;
import app.navigation.Destination;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;
import com.welrator.skinland.models.SkinColor;

public class MainViewModel extends AndroidViewModel {
    private final EventLiveData<SkinColor> filterColor;
    private final EventLiveData<Boolean> moderation;
    private final EventLiveData<String> startSearch;
    private final EventLiveData<Integer> skinsFilter;
    public Destination activeFragment;
    MutableLiveData<Boolean> skinsLoaded;
    private String searchText;

    public MainViewModel(Application application) {
        super(application);
        this.activeFragment = Destination.Home;
        this.skinsLoaded = new MutableLiveData<>();
        this.moderation = new EventLiveData<>();
        this.startSearch = new EventLiveData<>();
        this.skinsFilter = new EventLiveData<>();
        this.filterColor = new EventLiveData<>();

        // Runs on each construction, so every new instance starts another count load on
        // App.executor.
        getSavedCount();
    }

    private void getSavedCount() {
        DispatchTask task = new DispatchTask(3);
        App.executor.execute(task);
    }

    /**
     * Static and blocking: it runs a Room count query. When the guard call returns true, it throws
     * with a main-thread message. The result goes out through postValue, so it can run on a worker
     * thread.
     */
    public static void loadSavedCount() {
        if (com.bumptech.glide.c_2.K()) {
            throw new RuntimeException("This is main thread");
        }

        int count = App.roomDb.getSkinItemDao().countSkinItems();
        App.uploadVisible.postValue(count);
    }

    public LiveData<SkinColor> getFilterColor() {
        return filterColor;
    }

    public String getSearchText() {
        return searchText;
    }

    public LiveData<Integer> getSkinsFilter() {
        return skinsFilter;
    }

    /**
     * skinsLoaded is a plain MutableLiveData, so setSkinsLoaded must be called on the main thread.
     */
    public LiveData<Boolean> getSkinsLoaded() {
        return this.skinsLoaded;
    }

    public LiveData<String> getStartSearch() {
        return startSearch;
    }

    public LiveData<Boolean> moderationChange() {
        return this.moderation;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void setFilterColor(SkinColor skinColor) {
        // The color is written to App.adsConfig before the event fires, so observers that read the
        // static field see the new value.
        App.adsConfig = skinColor;
        filterColor.setValue(skinColor);
    }

    public void setModeration(Boolean bool) {
        moderation.setValue(bool);
    }

    public void setSkinsFilter(int i) {
        // Repeats are dropped by comparing against the static App.videoAdStateCount. Calling
        // setSkinsFilter(2) twice fires one event, and the static keeps the last value across view
        // models.
        if (App.videoAdStateCount == i) {
            return;
        }

        App.videoAdStateCount = i;
        skinsFilter.setValue(i);
    }

    public void setSkinsLoaded(boolean loaded) {
        skinsLoaded.setValue(loaded);
    }

    public void setStartSearch(String str) {
        // searchText is kept so the current query can be read without observing the event.
        searchText = str;
        startSearch.setValue(str);
    }

}
