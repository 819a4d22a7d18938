/*
 * Turns an upload's raw response into an UploadResponse for the UploadListener. The body bytes are
 * decoded as text and parsed with JsonMapper. A parse failure is reported through
 * onUploadResponse, carrying code 4 and a json error message, rather than through onError.
 */
package app.net;

import com.welrator.skinland.models.volley_upload.UploadResponse;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.json.JsonMapper;

public final class UploadCallback implements Response.Listener, Response.ErrorListener {
    public final UploadListener listener;

    public UploadCallback(UploadListener uploadListener) {
        this.listener = uploadListener;
    }

    @Override // app.http.ResponseListener
    public void onResponse(Object obj) {
        UploadListener uploadListener = this.listener;
        NetworkResponse rawResponse = (NetworkResponse) obj;
        JsonMapper jsonMapper = new JsonMapper();
        try {
            // new String(bytes) decodes with the platform default charset, not a charset taken
            // from the response headers.
            UploadResponse response = (UploadResponse) jsonMapper.parse(UploadResponse.class, new String(rawResponse.data));
            uploadListener.onUploadResponse(response);
        } catch (Exception e) {
            uploadListener.onUploadResponse(new UploadResponse(4, "json error"));
            e.printStackTrace();
        }
    }

    @Override // app.http.ErrorListener
    public void onErrorResponse(VolleyError error) {
        this.listener.onError(error);
    }
}
