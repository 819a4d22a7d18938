package app.net;

import com.welrator.skinland.models.volley_upload.UploadResponse;

import app.http.RequestError;

/**
 * UploadCallback also calls onUploadResponse for unparseable replies, with code 4.
 */
public interface UploadListener {
    void onError(RequestError error);

    void onUploadResponse(UploadResponse response);
}
