/*
 * Carries one complaint as a Volley form POST. The constructor fixes the endpoint and the five
 * complaint values, and getParams turns them into the body together with a fixed key and the app's
 * version code.
 */
package app.events;

import android.util.ArrayMap;

import com.welrator.skinland.App;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class ComplaintRequest extends StringRequest {
    public final String skinId;
    public final String skinName;
    public final String reason;
    public final String description;
    public final String deviceId;

    public ComplaintRequest(
        ComplaintCallback successCallback,
        ComplaintCallback errorCallback,
        String skinId, String skinName,
        String reason, String description,
        String deviceId) {
    
        // Method 1 is Volley's POST, so the map from getParams is encoded as the request body. One
        // ComplaintCallback type serves as both the success and the error listener.
        super(1, "https://server.example" + "/upload?complaint", successCallback, errorCallback);

        this.skinId = skinId;
        this.skinName = skinName;
        this.reason = reason;
        this.description = description;
        this.deviceId = deviceId;
    }

    @Override
    public final Map getParams() {
        ArrayMap mapOf = new ArrayMap();

        mapOf.put("key", "API_KEY_PLACEHOLDER");
        mapOf.put("v", String.valueOf(App.versionCode));
        mapOf.put("skinId", this.skinId);
        mapOf.put("skinName", this.skinName);
        mapOf.put("reason", this.reason);
        mapOf.put("description", this.description);
        mapOf.put("deviceId", this.deviceId);

        return mapOf;
    }
}
