/*
 * Volley POST request returning a string, used for two calls chosen by kind: AppConfig's remote
 * config fetch and a lookup by web ids. Volley calls getParams to build the form body, which
 * switches on kind and casts value to match.
 */
package app.ads;

import android.content.Context;
import android.util.ArrayMap;

import app.net.SkinsCallback;
import com.android.volley.toolbox.StringRequest;

import com.welrator.skinland.App;

import java.util.Map;

public final class ConfigRequest extends StringRequest {
    // 0: remote config request, 1: lookup by web ids
    public final int kind;
    /**
     * A Context for kind 0 and the ids String for kind 1, set only by the matching constructor.
     */
    public final Object value;

    public ConfigRequest(CallbackHandler listener, AdTaskDispatcher errorListener, Context context) {
        super(1, "https://api.backend.example/config?app=skinland", listener, errorListener);
        this.kind = 0;
        this.value = context;
    }

    /**
     * Builds a new map on each call; any kind other than 0 takes the ids form.
     */
    @Override
    public final Map getParams() {
        switch (this.kind) {
            case 0:
                {
                    ArrayMap map = new ArrayMap();
                    map.put("key", "YOUR_API_KEY");
                    map.put("v", String.valueOf(App.versionCode));
                    map.put("hashId", com.bumptech.glide.c_2.C((Context) this.value));
                    return map;
                }
            default:
                {
                    ArrayMap map = new ArrayMap();
                    map.put("key", "YOUR_API_KEY");
                    map.put("ids", (String) this.value);
                    map.put("v", String.valueOf(App.versionCode));
                    return map;
                }
        }
    }

    public ConfigRequest(SkinsCallback listener, SkinsCallback errorListener, String ids) {
        super(1, "https://api.backend.example/api_v4?web_ids", listener, errorListener);
        this.kind = 1;
        this.value = ids;
    }
}
