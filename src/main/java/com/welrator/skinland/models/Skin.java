package com.welrator.skinland.models;

import android.graphics.Bitmap;

import app.skin.model.SkinCategory;
import app.skin.model.SkinItem;

/**
 * One skin of a pack export: its place in the pack, what the archive writes about it (name, arm
 * model) and where its texture comes from. skinUrl is the texture URL for catalog skins and the
 * saved_skins file name (without ".png") for the others; bitmap is filled when it has loaded.
 */
public class Skin {
    private final int orderInPack;
    private final String name;
    private final String model;
    private final String category;
    private final String skinUrl;
    private Bitmap bitmap;

    public Skin(SkinItem item, int orderInPack) {
        this.orderInPack = orderInPack;
        this.name = item.getName() == null ? "" : item.getName();
        this.model = item.getModel();
        this.category = item.getCategory();
        this.skinUrl = SkinCategory.Web.getValue().equals(item.getCategory()) ? item.getImgModel() : item.getFileName();
    }

    public int getOrderInPack() {
        return orderInPack;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getCategory() {
        return category;
    }

    public String getSkinUrl() {
        return skinUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
