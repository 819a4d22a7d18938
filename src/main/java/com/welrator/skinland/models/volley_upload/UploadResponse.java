package com.welrator.skinland.models.volley_upload;

/**
 * The upload endpoint's answer {"code": int, "message": string}. Code 0 is success and the message
 * is then the new web id; -1 is made locally for network errors.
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
