/*
 * Holds one skin's type, id, visibility string and upload flag exactly as given.
 */
package com.welrator.skinland.models;

public class SkinEntry {

    String type;
    String skinId;
    String visible;
    boolean allowUpload;

    public SkinEntry(String type, String skinId, String visible, boolean allowUpload) {
        this.type = type;
        this.skinId = skinId;
        this.visible = visible;
        this.allowUpload = allowUpload;
    }

    /**
     * Parses the stored id string, so "42" gives 42 and a non-numeric id throws
     * NumberFormatException.
     */
    public int getLastSkinId() {
        return Integer.parseInt(skinId);
    }

    public String getType() {
        return type;
    }

    public String getVisible() {
        return visible;
    }

    public boolean isAllowUpload() {
        return allowUpload;
    }
}
