package app.ui.skin;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.welrator.skinland.skinrenderer.SkinViewGLActivity;

import skin.render.SkinRenderer;

/**
 * Called by the renderer (on its GL thread) when an animation of the page is over. Kind 1 ends
 * the spin of the preview button: on the main thread the page's own auto-rotation setting applies
 * again and the full-screen viewer opens with the page's model, texture and angle; its answer
 * comes back to ActivityResultCallback, which restores the angle.
 */
public final class SkinFragmentCallback implements Runnable {
    public final SkinFragment fragment;
    public final int kind;

    public SkinFragmentCallback(SkinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            new Handler(Looper.getMainLooper()).post(this::openViewer);
        }
    }

    void openViewer() {
        SkinRenderer.autoRotate = fragment.statsViewModel.isRotate();
        if (!fragment.isAdded() || fragment.skinBitmap == null || fragment.requireActivity().isFinishing()) return;
        fragment.skinItemViewModel.inForeground.e(false);
        Intent intent = new Intent(fragment.requireActivity(), SkinViewGLActivity.class);
        intent.putExtra("model", fragment.skinItemViewModel.skinItem.isAlex() ? "Alex" : "Steve");
        intent.putExtra("bitmap", fragment.skinBitmap);
        intent.putExtra("xRot", fragment.glSurface.getXrot());
        intent.putExtra("yRot", fragment.glSurface.getYrot());
        intent.putExtra("rotMatrix", fragment.renderer.rotationMatrix);
        fragment.viewerLauncher.launch(intent);
    }
}
