package com.welrator.skinland.models;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {
    private int adCount;
    private int adShowAt;
    private int svAdCount;
    private int svAdShowAt;
    private int aiUpload;
    private int maxVideos;
    private int vTimer;
    private boolean latestV;
    private boolean allowUpload;

    public int getAdCount() {
        return adCount;
    }

    public int getAdShowAt() {
        return adShowAt;
    }

    public int getAiUpload() {
        return aiUpload;
    }

    public int getMaxVideos() {
        return maxVideos;
    }

    public int getSvAdCount() {
        return svAdCount;
    }

    public int getSvAdShowAt() {
        return svAdShowAt;
    }

    public int getvTimer() {
        return vTimer;
    }

    public boolean isAllowUpload() {
        return allowUpload;
    }

    public boolean isLatestV() {
        return latestV;
    }

    /**
     * Keys are read in order. A missing key is skipped, so only that field keeps its default
     * (0 or false) while the other fields keep parsed values. A non-numeric string throws
     * NumberFormatException, which is not caught. parseBoolean gives true only for "true", in any
     * case.
     */
    public RemoteConfig(JSONObject response) {
        try {
            if (response.has("adCount")) adCount = Integer.parseInt(response.getString("adCount"));
            if (response.has("adShowAt")) adShowAt = Integer.parseInt(response.getString("adShowAt"));
            if (response.has("svAdCount")) svAdCount = Integer.parseInt(response.getString("svAdCount"));
            if (response.has("svAdShowAt")) svAdShowAt = Integer.parseInt(response.getString("svAdShowAt"));
            if (response.has("latestV")) latestV = Boolean.parseBoolean(response.getString("latestV"));
            if (response.has("allowUpload")) allowUpload = Boolean.parseBoolean(response.getString("allowUpload"));
            if (response.has("aiUpload")) aiUpload = Integer.parseInt(response.getString("aiUpload"));
            if (response.has("maxVideos")) maxVideos = Integer.parseInt(response.getString("maxVideos"));
            if (response.has("vTimer")) vTimer = Integer.parseInt(response.getString("vTimer"));
        } catch (JSONException ignored) {}
    }
}
