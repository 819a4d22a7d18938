/*
 * Routes several callbacks from the AI screen back into its ActivityAi: an animation-start hook,
 * an activity result that carries a rotation, a Volley string response holding an apiKey, and a
 * Volley error. Each method reads or writes the activity's view model, renderer or views, and the
 * listener keeps no state of its own.
 */
package app.ui;

import app.checks.Preconditions;
import androidx.activity.result.ActivityResult;
import app.result.ResultConsumer;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.ui.binding.MainScreenBinding;

import com.welrator.skinland.activity_ai.ActivityAi;

import org.json.JSONObject;

import skin.render.ActivityResultListener;
import skin.render.SkinRenderer;

public final class AiActivityListener implements ResultConsumer, ActivityResultListener, Response.Listener, Response.ErrorListener {
    public final ActivityAi activity;

    public AiActivityListener(ActivityAi activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStarted() {
        ActivityAi target = this.activity;
        int initMarker = ActivityAi.initMarker;
        target.getViewModel().setAnimOnStart(false);
    }

    @Override
    public void onResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        ActivityAi target = this.activity;
        // Set before the result code is checked, so the flag goes back to true even when the
        // opened screen returns a code other than -1.
        target.animOnStart = true;
        if (result2.getResultCode() != -1) {
            return;
        }
        // Restores the rotation handed back by the opened screen.
        target.setIntent(result2.getData());
        if (target.getIntent() != null) {
            // Missing float extras fall back to 0, so the surface view's X and Y rotation reset to
            // 0 when the returned intent has none.
            float xVal = target.getIntent().getFloatExtra("xVal", 0.0f);
            float yVal = target.getIntent().getFloatExtra("yVal", 0.0f);
            float[] rotMatrix = target.getIntent().getFloatArrayExtra("rotMatrix");
            target.getGlSurfaceView().setXrot(xVal);
            target.getGlSurfaceView().setYrot(yVal);
            target.getRenderer().rotationMatrix = rotMatrix;
            MainScreenBinding binding = target.getBinding();
            target.getRenderer();
            // Copies the static SkinRenderer.animationEnabled into the binding so the UI matches
            // the renderer.
            binding.setAlexFlag(SkinRenderer.animationEnabled);
        }
    }

    @Override
    public void onResponse(Object body) {
        try {
            // A body that is not valid JSON, or that lacks an apiKey string, makes org.json throw
            // JSONException, which is rethrown unchecked through sneakyThrow.
            JSONObject json = new JSONObject((String) body);
            ActivityAi target = this.activity;
            int initMarker = ActivityAi.initMarker;
            String apiKey = json.getString("apiKey");
            Preconditions.checkNotNullExpressionValue(apiKey, "getString(...)");
            target.getViewModel().setKey(apiKey);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        ActivityAi target = this.activity;
        int initMarker = ActivityAi.initMarker;
        // Any Volley error shows the same string resource that AiClickListener shows when c_2.L
        // returns false.
        String message = target.getString(2131886416);
        Preconditions.checkNotNullExpressionValue(message, "getString(...)");
        target.showToast(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
