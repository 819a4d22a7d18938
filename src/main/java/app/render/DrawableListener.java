package app.render;

import android.graphics.drawable.BitmapDrawable;

/** Receives a picture once it is ready. */
public interface DrawableListener {
    void onDrawableReady(BitmapDrawable drawable);
}
