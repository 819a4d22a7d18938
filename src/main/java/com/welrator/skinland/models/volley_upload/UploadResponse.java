package com.welrator.skinland.models.volley_upload;

/**
 * The upload server's answer {"code": int, "message": string}: 0 success (message = the new web
 * id), 1 server issue, 2 github issue, 3 skin blocked, 4 bad JSON, 5 bad skin, -1 network error.
 */
public class UploadResponse {
    private int code;
    private String message;

    public UploadResponse() {
    }

    public UploadResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
