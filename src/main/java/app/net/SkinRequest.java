/*
 * A POST StringRequest for one skin by id. Its success listener is a CacheWriteCallback, so the
 * body can be saved and then parsed.
 */
package app.net;

import android.util.ArrayMap;

import com.welrator.skinland.App;

import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class SkinRequest extends StringRequest {
    public final int skinId;

    public SkinRequest(String str, CacheWriteCallback cacheWriteCallback, Response.ErrorListener skinErrorListener, int i) {
        super(1, str, cacheWriteCallback, skinErrorListener);
        this.skinId = i;
    }

    @Override
    public final Map getParams() {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("key", "YOUR_API_KEY");
        arrayMap.put("v", String.valueOf(App.versionCode));
        arrayMap.put("id", String.valueOf(this.skinId));
        // App.moderate is read when Volley builds the body, so a change made after queueing still
        // takes effect.
        if (App.moderate) {
            arrayMap.put("moderate", "1");
        }
        return arrayMap;
    }
}
