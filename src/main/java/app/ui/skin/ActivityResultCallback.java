package app.ui.skin;

import android.content.Intent;
import android.os.Bundle;

import com.welrator.skinland.App;
import app.skin.model.SkinItem;
import s0.P;
import skin.render.SkinRenderer;

public final class ActivityResultCallback implements g.b_2, P {

    public final SkinFragment fragment;

    public ActivityResultCallback(SkinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void x(Bundle result, String requestKey) {
        // Marks the skin as blocked with value 1, publishes it, and then persists it on
        // App.executor.
        SkinItem item = fragment.skinItemViewModel.skinItem;
        item.setBlock(1);
        fragment.skinItemViewModel.setData(item);
        App.executor.execute(new SkinItemRunnable(item, 1));
    }

    @Override
    public void d(Object param1) {
        g.a result = (g.a) param1;
        // This is set for every result, including a cancel, before the result is checked.
        fragment.skinItemViewModel.inForeground.e(true);
        // -1 is Activity.RESULT_OK. Only an OK result with data restores the rotation and syncs
        // the toggles with the renderer's static flags.
        if (result.a == -1 && result.b != null) {
            Intent intent = result.b;
            // Missing extras read as 0, and rotMatrix may be null.
            float xRot = intent.getFloatExtra("xVal", 0f);
            float yRot = intent.getFloatExtra("yVal", 0f);
            float[] rotMatrix = intent.getFloatArrayExtra("rotMatrix");

            fragment.glSurface.setXrot(xRot);
            fragment.glSurface.setYrot(yRot);
            fragment.renderer.rotationMatrix = rotMatrix;
            boolean isRunning = SkinRenderer.running;
            fragment.binding.setIsSubscribed(isRunning);
            fragment.statsViewModel.setRun(SkinRenderer.running);
            fragment.statsViewModel.setRotate(SkinRenderer.rotating);
        }
    }
}
