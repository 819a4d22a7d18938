/*
 * Records each skin image load for NorvaTraExporter. On success the bitmap is stored on its skin,
 * and on failure the exporter's failed flag is set. Both cases then call saveWhenReady, so each
 * finished request is counted once.
 */
package app.norvatra.export;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;

import com.welrator.skinland.models.Skin;

public final class SkinBitmapListener implements RequestListener {
    public final Skin skin;
    public final NorvaTraExporter exporter;

    public SkinBitmapListener(NorvaTraExporter exporter, Skin skin) {
        this.exporter = exporter;
        this.skin = skin;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The flag is set before counting, so the final call sees it.
        exporter.failed = true;
        NorvaTraExporter.saveWhenReady(exporter);
        // Returning true marks the event as handled, so Glide does not pass it on to the target.
        return true;
    }
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        skin.setBitmap((Bitmap) resource);
        NorvaTraExporter.saveWhenReady(exporter);
        return true;
    }
}
