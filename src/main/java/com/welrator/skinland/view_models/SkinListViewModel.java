/*
 * Pages through a remote skin catalog with Volley and publishes the accumulated list on itemsList
 * as SkinListResult objects, all carrying the same itemsData list. loadDataWithPage fetches the
 * page in nextLoadPage, appends it and advances the counter. getNewSkins asks for items newer than
 * the first one held and inserts them at the front. Both write the highest web ids they see into
 * the shared App.adLimit and App.adCounter fields and may raise App.adsVisible. A search string
 * set with setSearchStr switches page requests from filter and color to search, and stops
 * getNewSkins.
 */
package com.welrator.skinland.view_models;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrator.skinland.App;
import com.welrator.skinland.models.SkinColor;

import cache.SkinListCache;
import callbacks.CacheErrorListener;
import app.image.ImagePreloadTask;
import app.skin.model.SkinItem;
import app.net.ApiClient;
import app.net.CacheWriteCallback;
import app.net.ConfiguredRequest;
import app.net.SkinCallback;
import app.net.SkinListListener;
import app.net.SkinRequest;
import app.net.SkinsListener;
import result.SkinListResult;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SkinListViewModel extends AndroidViewModel {
   private final String pageUrl;
   private final MutableLiveData _loading;
   /**
    * Page number for the next request, starting at 1. It advances only after a page's items are
    * appended, and a page-1 load clears itemsData.
    */
   private int nextLoadPage;
   private final MutableLiveData newSkinsCountData;
   /**
    * Running total of items found by getNewSkins, mirrored to newSkinsCountData until
    * resetNewSkinsCount zeroes both.
    */
   private int newSkinsCount;
   private final ArrayList<SkinItem> itemsData;
   private final MutableLiveData itemsList;
   private String searchStr;
   private HashSet<Integer> favIdsToDelete;

   public SkinListViewModel(Application application, String pageUrl) {
      super(application);
      this.pageUrl = pageUrl;
      this._loading = new MutableLiveData(Boolean.FALSE);
      this.nextLoadPage = 1;
      this.newSkinsCountData = new MutableLiveData(0);
      this.itemsData = new ArrayList<>();
      this.itemsList = new MutableLiveData();
      this.favIdsToDelete = new HashSet<>();
   }

   /**
    * Always records maxId in App.adLimit, but posts it to App.adsVisible only when the current
    * value is null or smaller. With 50 held, 40 is not posted and 60 is.
    */
   private final void setNewItemsMaxId(int maxId) {
      App.adLimit = maxId;
      MutableLiveData maxIdData = App.adsVisible;
      if(maxIdData.getValue() != null && ((Integer)maxIdData.getValue()).intValue() >= maxId) {
         return;
      }

      maxIdData.postValue(maxId);
   }

   /**
    * Same rule as setNewItemsMaxId, but maxId is recorded in App.adCounter.
    */
   private final void setOldItemsMaxId(int maxId) {
      App.adCounter = maxId;
      MutableLiveData maxIdData = App.adsVisible;
      if(maxIdData.getValue() != null && ((Integer)maxIdData.getValue()).intValue() >= maxId) {
         return;
      }

      maxIdData.postValue(maxId);
   }

   /**
    * Returns the held set itself, so changes made by the caller are seen here; setFavIdsToDelete
    * swaps in a new set.
    */
   public final HashSet<Integer> getFavIdsToDelete() {
      return this.favIdsToDelete;
   }

   public final LiveData getItemsData() {
      return this.itemsList;
   }

   public final int getItemsDataSize() {
      return this.itemsData.size();
   }

   public final LiveData getLoading() {
      return this._loading;
   }

   public final void getNewSkins(int filter, SkinColor color) {
      // Needs a first item to anchor on and is skipped while searching. The anchor is
      // itemsData.get(0) because newer items are inserted at index 0.
      if(!this.itemsData.isEmpty() && this.searchStr == null) {
         String url = "https://api.catalog.example/api_v4?get_new&filter=" + filter + "&id=" + this.itemsData.get(0).getWebIdStr();
         if(color != null) {
            int colorId = color.getId();
            url = url + "&color=" + colorId;
         }

         SkinListListener listener = new SkinListListener() {
            @Override
            public void onError(VolleyError error, List<SkinItem> list) {
               // Errors while checking for new skins are ignored.
            }

            @Override
            public void onSkinsDownloaded(List<SkinItem> skins) {
               if(!skins.isEmpty()) {
                  SkinListViewModel viewModel = SkinListViewModel.this;
                  // Adds to the pending total; for example, 3 earlier plus 2 now posts 5. The
                  // first returned item is the one compared with App.adLimit.
                  viewModel.newSkinsCount = skins.size() + viewModel.newSkinsCount;
                  viewModel.newSkinsCountData.postValue(viewModel.newSkinsCount);
                  if(skins.get(0).getWebIdInt() > App.adLimit) {
                     viewModel.setNewItemsMaxId(skins.get(0).getWebIdInt());
                  }

                  viewModel.itemsData.addAll(0, skins);
                  viewModel.itemsList.postValue(new SkinListResult(false, viewModel.itemsData, null));
               }

            }
         };
         Request request = new ConfiguredRequest(1, url, new SkinCallback(listener), new SkinCallback(listener), 6);
         request.setShouldCache(false);
         request.setTag("getNewSkins");
         // 20 second timeout, one retry and the default backoff multiplier. Cancelling the tag
         // first leaves only the latest new-skin request queued.
         request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
         request.setShouldRetryServerErrors(true);
         App.requestQueue.cancelAll("getNewSkins");
         App.requestQueue.add(request);
      }

   }

   public final LiveData getNewSkinsCount() {
      return this.newSkinsCountData;
   }

   public final String getSearchStr() {
      return this.searchStr;
   }

   /**
    * Example: page 2 with no search, filter 3 and color 5 gives pageUrl plus
    * "&page=2&filter=3&color=5". With search "red cat" it gives pageUrl plus
    * "&page=2&search=red%20cat", and filter and color are dropped.
    */
   public final void loadDataWithPage(boolean reset, int filter, SkinColor color, int requestType, boolean findNew) {
      if(reset) {
         this.nextLoadPage = 1;
      }

      String pageLink = this.pageUrl + "&page=" + this.nextLoadPage;
      String search = this.searchStr;
      String url;
      if(search != null) {
         String encodedSearch = Uri.encode(search);
         url = pageLink + "&search=" + encodedSearch;
      } else {
         url = pageLink + "&filter=" + filter;
         if(color != null) {
            int colorId = color.getId();
            url = url + "&color=" + colorId;
         }
      }

      // The list is cleared before the request is sent, so a first-page result holds only that
      // page. &find_new is added only to first-page requests.
      if(this.nextLoadPage == 1) {
         this.itemsData.clear();
         if(findNew) {
            url = url + "&find_new";
         }
      }

      Application application = this.getApplication();
      // page is captured for CacheWriteCallback now, because the callbacks and later calls change
      // nextLoadPage.
      int page = this.nextLoadPage;
      SkinListListener listener = new SkinListListener() {
         @Override
         public void onError(VolleyError error, List<SkinItem> list) {
            boolean failed = true;
            // A non-null list holds the skins that could still be loaded despite the error.
            if(list != null) {
               SkinListViewModel viewModel = SkinListViewModel.this;
               viewModel.itemsData.addAll(list);
               // Only the first page, and only while App.adCounter is still 0, seeds
               // setOldItemsMaxId with the first item's web id. The check runs before nextLoadPage
               // is advanced.
               if(viewModel.nextLoadPage == 1 && App.adCounter == 0 && !viewModel.itemsData.isEmpty()) {
                  viewModel.setOldItemsMaxId(viewModel.itemsData.get(0).getWebIdInt());
               }

               viewModel.nextLoadPage = viewModel.nextLoadPage + 1;
               failed = false;
            }

            // A null list reports failed = true with the items unchanged. A partial list is
            // appended, advances the page and reports failed = false. Both results carry the
            // error.
            SkinListViewModel.this.itemsList.postValue(new SkinListResult(failed, SkinListViewModel.this.itemsData, error));
         }

         @Override
         public void onSkinsDownloaded(List<SkinItem> skins) {
            if(!skins.isEmpty() && skins.get(0).getWebIdInt() > App.adLimit) {
               SkinListViewModel.this.setNewItemsMaxId(skins.get(0).getWebIdInt());
            }

            // Each submit gets its own preload task holding this page's items.
            ImagePreloadTask preloader = new ImagePreloadTask(application.getApplicationContext());
            preloader.items = skins;
            App.executor.execute(preloader);
            SkinListViewModel.this.itemsData.addAll(skins);
            if(SkinListViewModel.this.nextLoadPage == 1 && App.adCounter == 0 && !SkinListViewModel.this.itemsData.isEmpty()) {
               SkinListViewModel viewModel = SkinListViewModel.this;
               viewModel.setOldItemsMaxId(viewModel.itemsData.get(0).getWebIdInt());
            }

            SkinListViewModel.this.itemsList.postValue(new SkinListResult(false, SkinListViewModel.this.itemsData, null));
            // The counter advances after the post, so the first-page check above still sees the
            // page just loaded.
            int loadedPage = SkinListViewModel.this.nextLoadPage;
            SkinListViewModel.this.nextLoadPage = loadedPage + 1;
         }
      };
      SkinListCache cache = new SkinListCache(application);
      Request request = new SkinRequest(url, new CacheWriteCallback(page, cache, url, listener), new CacheErrorListener(cache, url, listener, 1), requestType);
      request.setShouldCache(false);
      request.setTag("loadWebSkins");
      request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      request.setShouldRetryServerErrors(true);
      // Cancels the requests under both tags before queueing this one.
      App.requestQueue.cancelAll("getNewSkins");
      App.requestQueue.cancelAll("loadWebSkins");
      // Cancelling first means a page load replaces a pending new-skin check and any earlier page
      // request that has not finished.
      App.requestQueue.add(request);
   }

   /**
    * Must be called on the main thread because of setValue. It is ignored while _loading is TRUE,
    * and an empty web-id string clears the flag without a request.
    */
   public final void loadSkinsWithWebIds(List<SkinItem> items) {
      Object loadingValue = this._loading.getValue();
      Boolean loadingFlag = Boolean.TRUE;
      if(Objects.equals(loadingValue, loadingFlag)) {
         return;
      }

      String webIds = com.bumptech.glide.c_2.F(items);
      if(webIds.length() == 0) {
         this._loading.setValue(Boolean.FALSE);
         return;
      }

      this._loading.setValue(loadingFlag);
      SkinsListener listener = new SkinsListener() {
         @Override
         public void onError(VolleyError error) {
            SkinListViewModel.this._loading.postValue(Boolean.FALSE);
         }

         @Override
         public void onSkinsDownloaded() {
            SkinListViewModel.this._loading.postValue(Boolean.FALSE);
         }
      };
      ApiClient.loadWebIds(webIds, listener);
   }

   public final void resetNewSkinsCount() {
      this.newSkinsCount = 0;
      this.newSkinsCountData.postValue(0);
   }

   public final void setFavIdsToDelete(HashSet<Integer> favIdsToDelete) {
      this.favIdsToDelete = favIdsToDelete;
   }

   public final void setSearchStr(String searchStr) {
      this.searchStr = searchStr;
   }

   /**
    * For each entry, replaces the first item in itemsData whose web id matches the key; keys with
    * no match are ignored. With ids [50, 42, 30] and key 42, index 1 is replaced. A single result
    * is posted after all entries.
    */
   public final void updateInList(HashMap<Integer, SkinItem> updateList) {
      Iterator<Map.Entry<Integer, SkinItem>> iterator = updateList.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<Integer, SkinItem> entry = iterator.next();
         int webId = ((Number)entry.getKey()).intValue();
         SkinItem updatedItem = entry.getValue();
         int position = 0;
         int index = -1;

         for(SkinItem item : this.itemsData) {
            if(item.getWebIdInt() == webId) {
               index = position;
               break;
            }
            ++position;
         }

         if(index != -1 && index < this.itemsData.size()) {
            this.itemsData.set(index, updatedItem);
         }
      }

      this.itemsList.postValue(new SkinListResult(false, this.itemsData, null));
   }
}
