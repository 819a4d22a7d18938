/*
 * A StringRequest whose headers and form parameters are chosen by an integer variant fixed at
 * construction. Variants 0 and 1 send a JSON content type plus a bearer token from
 * ApiClient.runpodKey. That token is read when Volley asks for headers, not when the request is
 * built. Variants 2 to 7 add key and app-version parameters, with extras for 6 and 7. Any other
 * variant falls back to StringRequest's defaults for both.
 */
package app.net;

import android.util.ArrayMap;

import com.welrator.skinland.App;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class ConfiguredRequest extends StringRequest {
    public final int variant;

    public ConfiguredRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int variant) {
        super(method, url, listener, errorListener);
        this.variant = variant;
    }

    @Override // app.http.NetworkRequest
    public Map getHeaders() throws AuthFailureError {
        switch (this.variant) {
            case 0:
            case 1:
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + ApiClient.runpodKey);
                return headers;
            default:
                return super.getHeaders();
        }
    }

    @Override // app.http.NetworkRequest
    public Map getParams() throws AuthFailureError {
        // Variants 0 and 1 fall to default here, so they send no form parameters, and variants 2
        // to 7 get the default headers. No variant gets both custom headers and custom parameters.
        switch (this.variant) {
            case 2:
            case 3:
            case 4:
            case 5:
                ArrayMap params = new ArrayMap();
                params.put("key", "YOUR_API_KEY");
                params.put("v", String.valueOf(App.versionCode));
                return params;
            case 6:
                ArrayMap params2 = new ArrayMap();
                params2.put("key", "YOUR_API_KEY");
                params2.put("v", String.valueOf(App.versionCode));
                // moderate=1 is added only while App.moderate is true when the parameters are
                // built; otherwise the key is left out.
                if (App.moderate) {
                    params2.put("moderate", "1");
                }
                return params2;
            case 7:
                HashMap<String, String> params3 = new HashMap<>();
                params3.put("key", "YOUR_API_KEY");
                params3.put("v", String.valueOf(App.versionCode));
                // Variant 7 builds a HashMap but matches variants 2 to 5 apart from an extra
                // aiConfig entry with an empty value.
                params3.put("aiConfig", "");
                return params3;
            default:
                return super.getParams();
        }
    }
}
