/*
 * Relays two results into a SkinFragment. A fragment result marks the current skin item with block
 * 1, republishes it and passes it to a background SkinItemRunnable. An activity result copies the
 * viewer's rotation into the fragment's GL surface and renderer, then resyncs the animation and
 * auto-rotate toggles with SkinRenderer's static flags.
 */
package app.ui.skin;

import android.content.Intent;
import android.os.Bundle;

import com.welrator.skinland.App;
import app.skin.model.SkinItem;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentResultListener;
import skin.render.SkinRenderer;

public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult>, FragmentResultListener {

    public final SkinFragment fragment;

    public ActivityResultCallback(SkinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // The item is changed in place, so the view model and the runnable both get the same
        // object with block 1.
        SkinItem item = fragment.skinItemViewModel.skinItem;
        item.setBlock(1);
        fragment.skinItemViewModel.setData(item);
        App.executor.execute(new SkinItemRunnable(item, 1));
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Runs for every result, including a cancelled one.
        fragment.skinItemViewModel.inForeground.e(true);
        // -1 is Activity.RESULT_OK. Missing float extras fall back to 0, and a missing rotMatrix
        // extra puts null into the renderer.
        if (result.getResultCode() == -1 && result.getData() != null) {
            Intent intent = result.getData();
            float xRot = intent.getFloatExtra("xVal", 0f);
            float yRot = intent.getFloatExtra("yVal", 0f);
            float[] rotMatrix = intent.getFloatArrayExtra("rotMatrix");

            fragment.glSurface.setXrot(xRot);
            fragment.glSurface.setYrot(yRot);
            fragment.renderer.rotationMatrix = rotMatrix;
            boolean isRunning = SkinRenderer.runAnimation;
            fragment.binding.setIsSubscribed(isRunning);
            fragment.statsViewModel.setRun(SkinRenderer.runAnimation);
            fragment.statsViewModel.setRotate(SkinRenderer.autoRotate);
        }
    }
}
