package app.dispatch;

import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Where skin bitmaps are loaded from: Glide's request manager, and the directory of the saved
 * skins' PNGs.
 */
public final class ImageCache {
    public final Object requestManager;
    public final Object directory;

    public ImageCache(RequestManager requestManager, File directory) {
        this.requestManager = requestManager;
        this.directory = directory;
    }
}
