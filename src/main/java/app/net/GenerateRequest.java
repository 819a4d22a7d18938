/*
 * A POST StringRequest for AI skin generation. It sends the key, the arms type description, the
 * prompt, a creator id derived from the context and the app version as form parameters. Both
 * callbacks are BitmapCallbacks, so the string response and any error both go into the
 * CallbackResult they wrap.
 */
package app.net;

import android.content.Context;
import android.util.ArrayMap;

import com.welrator.skinland.App;
import com.welrator.skinland.models.SkinType;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class GenerateRequest extends StringRequest {
    public final String key;
    public final SkinType armsType;
    public final String prompt;
    public final Context context;

    public GenerateRequest(BitmapCallback bitmapCallback, BitmapCallback bitmapCallback2, String key, SkinType armsType, String prompt, Context applicationContext) {
        super(1, "https://api.generator.example/skinvault/ai?generate", bitmapCallback, bitmapCallback2);
        this.key = key;
        this.armsType = armsType;
        this.prompt = prompt;
        this.context = applicationContext;
    }

    @Override // app.http.NetworkRequest
    public final Map getParams() {
        ArrayMap arrayMap = new ArrayMap();
        // The values are read when the body is built, so a null armsType fails here rather than in
        // the constructor.
        arrayMap.put("key", this.key);
        arrayMap.put("armsType", this.armsType.getDescription());
        arrayMap.put("prompt", this.prompt);
        arrayMap.put("creatorId", com.bumptech.glide.c_2.C(context));
        arrayMap.put("v", String.valueOf(App.versionCode));
        return arrayMap;
    }
}
