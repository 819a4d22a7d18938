package com.welrator.skinland.models;

import java.io.Serializable;

/**
 * A colour of the catalog's colour filter: id is the server's colour id (sent as "&color=id",
 * 1-based, also the colour's place in the picker grid), color the ARGB value shown for it.
 */
public final class SkinColor implements Serializable {
    private final int id;
    private final int color;

    public SkinColor(int id, int color) {
        this.id = id;
        this.color = color;
    }

    public final int getId() {
        return id;
    }

    public final int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkinColor && ((SkinColor) other).id == id && ((SkinColor) other).color == color;
    }

    @Override
    public int hashCode() {
        return 31 * id + color;
    }
}
