package app.net;

import com.welrator.skinland.models.volley_upload.UploadResponse;

import com.android.volley.VolleyError;

/**
 * UploadCallback also calls onUploadResponse for unparseable replies, with code 4.
 */
public interface UploadListener {
    void onError(VolleyError error);

    void onUploadResponse(UploadResponse response);
}
