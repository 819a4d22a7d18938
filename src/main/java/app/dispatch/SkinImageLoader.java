package app.dispatch;

import android.graphics.drawable.Drawable;

import app.skin.model.SkinItem;

/** Loads the drawable shown for one skin item. */
public interface SkinImageLoader {
    Drawable loadDrawable(SkinItem item);
}
