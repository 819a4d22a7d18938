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
     * Keys are read in order. A missing key throws JSONException, which is swallowed, so that
     * field and every later one keep their defaults (0 or false) while earlier ones keep parsed
     * values. A non-numeric string throws NumberFormatException, which is not caught. parseBoolean
     * gives true only for "true", in any case.
     */
    public RemoteConfig(JSONObject response) {
        try {
            adCount = Integer.parseInt(response.getString("adCount"));
            adShowAt = Integer.parseInt(response.getString("adShowAt"));
            svAdCount = Integer.parseInt(response.getString("svAdCount"));
            svAdShowAt = Integer.parseInt(response.getString("svAdShowAt"));
            latestV = Boolean.parseBoolean(response.getString("latestV"));
            allowUpload = Boolean.parseBoolean(response.getString("allowUpload"));
            aiUpload = Integer.parseInt(response.getString("aiUpload"));
            maxVideos = Integer.parseInt(response.getString("maxVideos"));
            vTimer = Integer.parseInt(response.getString("vTimer"));
        } catch (JSONException ignored) {}
    }
}
