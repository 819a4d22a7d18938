/*
 * Shows one skin on an OpenGL surface that the user can rotate by dragging. onCreate reads the
 * skin source, model and starting rotation from the intent, then sets up the SkinRenderer and the
 * GL view. It loads the bitmap directly, on App.executor or through Glide. Rotation, the rotation
 * matrix and the model flags survive recreation through the saved state, and finishWithRotation
 * returns the current rotation as the activity result.
 */
package com.welrator.skinland.skinrenderer;

import databind.BindingUtils;
import app.ui.CallbackHolder;

import app.ui.skin.ImageLoadListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.view_models.BackgroundTask;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.ui.binding.SkinPanelBinding;

import skin.render.ModelToggleListener;
import skin.render.PlayerModel;
import skin.render.SkinRenderer;

public class SkinViewGLActivity extends AppCompatActivity {
    public static int state;

    public static final int DEFAULT_STATE = 0;
    public SkinGLSurfaceView glView;
    public float yRot, xRot;
    public SkinRenderer renderer;
    public TextView statusText;
    public ProgressBar progressBar;
    public RequestManager requestManager;
    public ImageLoadListener glideTarget;
    public FloatingActionButton fabPrimary, fabSecondary;
    public boolean isAlex = false;
    public boolean isNew = false;
    public float[] rotMatrix;
    public Bitmap bitmap;
    public Uri uri;
    public String path;
    public String fileName;
    public SkinPanelBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BindingUtils.setContentView(this, R.layout.skin_panel);

        requestManager = Glide.with(this);

        final float scale = getResources().getDisplayMetrics().density;
        // Only one source is used, checked in the order uri, path, fileName, then the bitmap
        // extra; a uri also gives the content a half-transparent black background.
        if (getIntent().getParcelableExtra("uri") != null) {
            uri = getIntent().getParcelableExtra("uri");
            binding.contentLayout.setBackgroundColor(Color.parseColor("#80000000"));
        } else if (getIntent().getStringExtra("path") != null) {
            path = getIntent().getStringExtra("path");
        } else if (getIntent().getStringExtra("fileName") != null) {
            fileName = getIntent().getStringExtra("fileName");
        } else bitmap = getIntent().getParcelableExtra("bitmap");

        final String model = getIntent().getStringExtra("model");
        final SkinPanelBinding b = binding;
        statusText = b.label;
        glView = b.skinView;


        // On a fresh launch the model extra must be present, or equals throws
        // NullPointerException. After recreation the flags come from the bundle, and the rotation
        // is applied by onRestoreInstanceState, which runs after onCreate.
        if (savedInstanceState == null) {
            if (model.equals("Alex"))
                isAlex = true;

            xRot = getIntent().getFloatExtra("xRot", 0f);
            yRot = getIntent().getFloatExtra("yRot", 0f);

            if (getIntent().hasExtra("rotMatrix"))
                rotMatrix = getIntent().getFloatArrayExtra("rotMatrix");
        } else {
            isNew = savedInstanceState.getBoolean("isNew");
            isAlex = savedInstanceState.getBoolean("isAlex");
        }

        if (isAlex) statusText.setText(getString(R.string.alex));
        else statusText.setText(getString(R.string.classic));

        // Four ModelToggleListener instances, told apart by the indices 0 to 3, serve the
        // container, share, edit and add controls.
        binding.container.setOnClickListener(new ModelToggleListener(this, 0));
        progressBar = binding.progressBar;
        View dl_button = binding.shareButton;
        fabPrimary = binding.editButton;
        fabSecondary = binding.addButton;
        dl_button.setOnClickListener(new ModelToggleListener(this, 1));
        fabPrimary.setOnClickListener(new ModelToggleListener(this, 2));
        fabSecondary.setOnClickListener(new ModelToggleListener(this, 3));
        float f = getResources().getDisplayMetrics().density;
        renderer = new SkinRenderer(this, false, scale);
        if (rotMatrix != null) renderer.rotationMatrix = rotMatrix;
        // The animation and auto-rotate flags are static on SkinRenderer and carry across
        // instances. Only a fresh launch carrying run changes them, and a missing rotate extra
        // keeps the current value.
        if (savedInstanceState == null && getIntent().hasExtra("run")) {
            boolean run = getIntent().getBooleanExtra("run", SkinRenderer.runAnimation);
            boolean rotate = getIntent().getBooleanExtra("rotate", SkinRenderer.autoRotate);
            if (run) PlayerModel.animate = true;
            SkinRenderer.runAnimation = run;
            SkinRenderer.autoRotate = rotate;
        }
        binding.setEnabled(SkinRenderer.runAnimation);

        // GLSurfaceView needs the context version and config chooser before setRenderer. The 8-bit
        // RGBA config, RGBA_8888 surface and top Z order let the surface show alpha, and the
        // rotation setters follow setRenderer because they write into the renderer.
        glView.setEGLContextClientVersion(2);

        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.setZOrderOnTop(true);
        glView.setRenderer(renderer);
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        glView.setXrot(xRot);
        glView.setYrot(yRot);

        glideTarget = new ImageLoadListener(1, this);
        if (bitmap != null) {
            // A bitmap height of 64 or 128 sets isNew; a height such as 32 leaves it false unless
            // the saved state already set it.
            if (bitmap.getHeight() == 64 || bitmap.getHeight() == 128) isNew = true;
            renderer.setSkinBitmap(bitmap, isAlex, isNew);
        } else if (path != null) {
            App.executor.execute(new BackgroundTask(14, this));
        } else if (uri != null) {
            // The uri case loads on the calling thread and hides the progress bar at once.
            bitmap = c_2.z(getApplicationContext(), uri);
            if (bitmap.getHeight() == 64 || bitmap.getHeight() == 128)
                isNew = true;
            renderer.setSkinBitmap(bitmap, isAlex, isNew);
            progressBar.setVisibility(View.GONE);
        } else {
            File path = new File(getFilesDir(), "saved_skins");
            File file = new File(path, fileName + ".png");
            // Reads saved_skins/<fileName>.png with Glide's disk and memory caches skipped, so a
            // file saved again under the same name is read fresh; the result goes to glideTarget.
            requestManager.asBitmap().load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(glideTarget).submit();
        }
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this, 7));
    }

    @Override
    public final void onDestroy() {
        if (renderer != null) {
            renderer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // GLSurfaceView must be told of pause and resume to stop and restart its render thread;
        // SkinGLSurfaceView.onPause also resets the renderer timing.
        glView.onPause();
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        xRot = savedInstanceState.getFloat("xRotation");
        yRot = savedInstanceState.getFloat("yRotation");
        glView.setXrot(xRot);
        glView.setYrot(yRot);
        renderer.rotationMatrix = savedInstanceState.getFloatArray("rotMatrix");
    }

    @Override
    public final void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // These keys differ from the intent keys xRot and yRot and must match the ones
        // onRestoreInstanceState reads.
        outState.putFloat("xRotation", glView.getXrot());
        outState.putFloat("yRotation", glView.getYrot());
        outState.putFloatArray("rotMatrix", renderer.rotationMatrix);
        outState.putBoolean("isNew", isNew);
        outState.putBoolean("isAlex", isAlex);
        super.onSaveInstanceState(outState);
    }

    public final void finishWithRotation() {
        final var intent = new Intent();
        // The caller reads xVal, yVal and rotMatrix; this only sets the result and does not close
        // the activity.
        intent.putExtra("xVal", glView.getXrot());
        intent.putExtra("yVal", glView.getYrot());
        intent.putExtra("rotMatrix", renderer.rotationMatrix);
        setResult(Activity.RESULT_OK, intent);
    }
}
