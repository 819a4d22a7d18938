package app.norvatra.export;

import F1.y_2;

import V1.f_2;

import android.graphics.Bitmap;

import com.welrator.skinland.models.Skin;

public final class SkinBitmapListener implements f_2 {
    public final Skin skin;
    public final NorvaTraExporter exporter;

    public SkinBitmapListener(NorvaTraExporter exporter, Skin skin) {
        this.exporter = exporter;
        this.skin = skin;
    }

    @Override
    public boolean onLoadFailed(y_2 e, Object model, W1.c_2 target, boolean isFirstResource) {
        // Failure and success both count toward the exporter's total, so the save step runs once
        // every skin has finished either way.
        exporter.failed = true;
        NorvaTraExporter.saveWhenReady(exporter);
        return true;
    }
    @Override
    public boolean onResourceReady(Object resource, Object model, W1.c_2 target, D1.a dataSource, boolean isFirstResource) {
        skin.setBitmap((Bitmap) resource);
        NorvaTraExporter.saveWhenReady(exporter);
        return true;
    }
}
