/*
 * Static entry points for the catalog's network calls. fetchSkins answers at once from a
 * disk-cached JSON string. incrementFavorite, loadWebIds and uploadImage each build a Volley
 * request, set its caching and retry policy, and add it to the shared App.requestQueue, so their
 * results arrive later through listener callbacks. runpodKey and endpointId are shared mutable
 * state: ParseTask overwrites them from a parsed AI response, and ConfiguredRequest reads
 * runpodKey into its Authorization header, so that header only holds a real token after such a
 * parse has run.
 */
package app.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.welrator.skinland.App;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdTaskDispatcher;
import app.ads.ConfigRequest;
import app.cache.DiskCache;
import app.future.CallbackResult;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

public abstract class ApiClient {
    public static String runpodKey = "";
    public static String endpointId = "";

    /**
     * Never touches the network: it reads a cached entry by its key and returns a CallbackResult
     * that is already set. A missing entry and malformed JSON both give an empty list, so a caller
     * cannot tell a cache miss from a parse failure. Each element of the SkinLand array becomes
     * one SkinItem tagged as Web.
     */
    public static CallbackResult fetchSkins(Context context) {
        CallbackResult callbackResult = new CallbackResult();
        String strB = new DiskCache(context).read("https://catalog.example/api_v2?norvatra_1");
        if (strB != null) {
            try {
                JSONArray jSONArray = new JSONObject(strB).getJSONArray("SkinLand");
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    arrayList.add(new SkinItem(jSONObject, SkinCategory.Web));
                }
                callbackResult.set(arrayList);
                return callbackResult;
            } catch (JSONException unused) {
                callbackResult.set(new ArrayList());
                return callbackResult;
            }
        }
        callbackResult.set(new ArrayList());
        return callbackResult;
    }

    public static void incrementFavorite(int i) {
        // An id of 0 sends nothing.
        if (i == 0) {
            return;
        }
        // Method 1 is POST in Volley, and variant 4 makes ConfiguredRequest send the key and
        // version form parameters.
        ConfiguredRequest configuredRequest = new ConfiguredRequest(1, "https://catalog.example/api_v4?incr_favorite&id=" + i, new AdTaskDispatcher(17), new AdTaskDispatcher(19), 4);
        configuredRequest.setShouldCache(false);
        // A 5 s timeout with zero retries, so a timed-out increment is not sent again.
        configuredRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        App.requestQueue.add(configuredRequest);
    }

    public static void loadWebIds(String ids, SkinsListener listener) {
        // The success and error listeners are two SkinsCallback wrappers around the same caller
        // listener.
        ConfigRequest configRequest = new ConfigRequest(new SkinsCallback(listener), new SkinsCallback(listener), ids);
        configRequest.setShouldCache(false);
        configRequest.setTag("loadWebIds");
        // A 20 s timeout with one retry, and server errors are retried too.
        configRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        configRequest.setShouldRetryServerErrors(true);
        // cancelAll gets the same string as this request's tag and runs before the new request is queued;
        // keep both strings equal.
        App.requestQueue.cancelAll("loadWebIds");
        App.requestQueue.add(configRequest);
    }

    public static void uploadImage(Bitmap bitmap, String modelType, String skinName, String deviceId, UploadListener listener) {
        Request uploadRequest = new UploadRequest(new UploadCallback(listener), new UploadCallback(listener), bitmap, modelType, skinName, deviceId);
        uploadRequest.setShouldCache(false);
        // A 30 s timeout and no retry, so a slow image upload is not sent a second time.
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        App.requestQueue.add(uploadRequest);
    }
}
