/*
 * Hands skin bitmaps to a BitmapRenderer on the GL thread, and sets the renderer's shared camera
 * offset when a renderer is attached. setRenderer has to run before queueBitmapUpload, because the
 * queued lambda reads the renderer field.
 */
package com.welrator.skinland.skinrenderer.bitmap;

import callback.CallbackResult;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import skin.render.bitmap.BitmapRenderer;

public class BmSurfaceView extends GLSurfaceView {
    public final static int INITIAL_VALUE = 0;
    public final float baseOffset = -25;
    public float cameraOffset = INITIAL_VALUE;
    public BitmapRenderer renderer;

    public BmSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns at once. The returned result is completed later on the GL thread with whatever
     * renderSkin returns for this bitmap.
     */
    public final CallbackResult queueBitmapUpload(Bitmap bitmap, boolean isAlex) {
        CallbackResult result = new CallbackResult();

        queueEvent(() -> result.complete(renderer.renderSkin(
                bitmap,
                isAlex)));

        return result;
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        this.renderer = (BitmapRenderer) renderer;
        // The offset grows by -25 on each call, so a second setRenderer call would leave -50 in
        // the shared static field.
        this.cameraOffset += this.baseOffset;
        BitmapRenderer.cameraOffset = this.cameraOffset;
    }
}
