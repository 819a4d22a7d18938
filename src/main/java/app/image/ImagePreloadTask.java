/*
 * Warms Glide's caches for a list of skin items. The caller sets items before run; a null or empty
 * list does nothing. App.show3d chooses between fetching model images as bitmaps and loading
 * previews through the border transform at a square preview size. Requests are submitted and their
 * futures dropped, so run returns without waiting for any download.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welrator.skinland.App;

import app.skin.model.SkinItem;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

// Preloads the images of the given items, either 3D models or bordered previews.
public final class ImagePreloadTask implements Runnable {
    public final RequestManager glide;
    public List items;
    public final BlurBorderTransform transform;

    public ImagePreloadTask(Context context) {
        glide = Glide.with(context);
        transform = new BlurBorderTransform();
    }

    @Override
    public final void run() {
        if (items != null && !items.isEmpty()) {
            if(App.show3d) {
                // Each model image is fetched at its original size, and only the source data is
                // written to the disk cache.
                for (SkinItem skinItem : ((List<SkinItem>)items)) {
                    ((RequestBuilder) glide.asBitmap()
                            .load(skinItem.getImgModel())
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                            .submit();
                }
            } else {
                RequestBuilder preview;
                for(SkinItem skinItem : ((List<SkinItem>)items)) {
                    // Appending "?" and the model value gives the same preview URL a separate
                    // cache entry for each model.
                    preview = (RequestBuilder) glide.load(skinItem.getImgPreview() + "?" + skinItem.getModel()).transform(transform);

                    preview.submit(App.previewSizePx, App.previewSizePx);
                }
            }
        }
    }
}
