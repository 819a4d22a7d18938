/*
 * Shows a skin image, loaded by Picasso from the "path" extra, on a rotatable 3D model rendered by
 * SkinRenderer. When the load completes, a Target averages the opaque pixels, switches to a dark
 * background for near-white skins, treats 64-pixel-tall images as the new layout, and hands the
 * bitmap to the renderer. A button toggles between the two model types and re-sends the same
 * bitmap. The isAlex and isNew flags and both rotation angles are saved across recreation; the
 * angles come back through the view's setters.
 */
package com.welrator.skinland.skinrender;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.skins.common.render.SkinRenderer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import com.welrator.skinland.R;

public class SkinViewGLActivity extends AppCompatActivity
{
    public SkinRenderer renderer;
    public SkinGLSurfaceView glView;
    public ProgressBar progressBar;
    public ImageView closeButton;
    public LinearLayout modelButton;
    public TextView modelText;
    /**
     * Stays null until onBitmapLoaded stores the downloaded image.
     */
    public Bitmap skinBitmap;
    /**
     * Kept in a field because Picasso holds targets only weakly, and because onDestroy needs it to
     * cancel the request.
     */
    public Target imageTarget;

    public String model;
    public String path;
    /**
     * When true, loaded bitmaps are ignored and never reach the renderer.
     */
    public boolean scanDisabled = false;
    public boolean isAlex = false;
    public boolean isNew = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_view_gl);

        float density = getResources().getDisplayMetrics().density;
        path = getIntent().getStringExtra("path");
        model = getIntent().getStringExtra("model");
        modelText = (TextView) findViewById(R.id.chModelText);

        // On first launch the "model" extra picks the model; on recreation the saved flags take
        // priority.
        if (savedInstanceState == null)
        {
            if (model.equals("Alex"))
                isAlex = true;
        }
        else
        {
            isNew = savedInstanceState.getBoolean("isNew");
            isAlex = savedInstanceState.getBoolean("isAlex");
        }

        if (isAlex)
            modelText.setText(getString(R.string.btn_alex));
        else
            modelText.setText(getString(R.string.btn_steve));

        closeButton = (ImageView) findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });

        modelButton = (LinearLayout) findViewById(R.id.chModelBtn);
        modelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isAlex = !isAlex;

                modelText.setText(isAlex ? "alex" : "steve");
                // Sends the same bitmap again with the flipped model flag so the renderer rebuilds
                // the model.
                renderer.setSkin(skinBitmap, isAlex, isNew);
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        glView = (SkinGLSurfaceView) findViewById(R.id.glSurfaceView);
        // Asks for 8 bits per RGBA channel, a 16-bit depth buffer and no stencil. With the
        // RGBA_8888 format and on-top ordering, the surface can draw transparent areas.
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.getHolder().setFormat(PixelFormat.RGBA_8888);
        glView.setZOrderOnTop(true);
        // Starts with the nullskin drawable until the downloaded bitmap arrives.
        renderer = new SkinRenderer(this, R.drawable.nullskin, isAlex, true);
        glView.setRenderer(renderer);
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        // Picks a dark background for very light skins, then hands the skin to the renderer
        class AverageColorTarget implements Target
        {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
            {
                if (bitmap != null && !scanDisabled)
                {
                    // Sums only pixels with alpha above 0, so transparent regions do not pull the
                    // average toward black. A 64x64 skin gives 4096 entries.
                    int averageRed = 0, averageGreen = 0, averageBlue = 0, pixelCount = 0;
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    int[] colorArray = new int[imageWidth * imageHeight];
                    bitmap.getPixels(colorArray, 0, imageWidth, 0, 0, imageWidth, imageHeight);

                    for (int pixel : colorArray)
                    {
                        if (Color.alpha(pixel) > 0)
                        {
                            averageRed += Color.red(pixel);
                            averageGreen += Color.green(pixel);
                            averageBlue += Color.blue(pixel);
                            pixelCount++;
                        }
                    }
                    // Guards against dividing by zero on a fully transparent image; the averages
                    // then stay at 0, which counts as not light.
                    if (pixelCount > 0)
                    {
                        averageRed /= pixelCount;
                        averageGreen /= pixelCount;
                        averageBlue /= pixelCount;
                    }

                    // All three averages must exceed 240. For example, (250, 245, 242) is light,
                    // but (250, 245, 230) is not.
                    boolean isLight = averageRed > 240 && averageGreen > 240 && averageBlue > 240;
                    if (isLight)
                    {
                        glView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_surface_view_dark));
                    }

                    progressBar.setVisibility(View.GONE);
                    skinBitmap = bitmap;

                    // A 64-pixel height marks the new layout. Any other height leaves isNew as it
                    // was, including a value restored as true.
                    if (skinBitmap.getHeight() == 64)
                        isNew = true;

                    renderer.setSkin(skinBitmap, isAlex, isNew);
                    // Set only after setSkin, so the loaded state follows the real bitmap.
                    renderer.state.skinLoaded = true;
                }
            }

            /**
             * On failure nothing changes, and the progress bar stays visible.
             */
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable)
            {
            }

            @Override
            public void onPrepareLoad(Drawable drawable)
            {
                
            }
        }

        imageTarget = new AverageColorTarget();
        // Each creation, including recreation, downloads the image again.
        RequestCreator builder = Picasso.get().load(path);
        builder.into(imageTarget);
    }

    @Override
    public void onBackPressed()
    {
        // Calling overridePendingTransition right after finish applies the same slide-out
        // animation as the close button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy()
    {
        // Cancelling here stops the target from receiving a bitmap after the activity is
        // destroyed.
        Picasso.get().cancelRequest(imageTarget);
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after onCreate, so glView already exists. The setters also push the angles into
        // RenderSettings.
        glView.setXrot(savedInstanceState.getFloat("xRotation"));
        glView.setYrot(savedInstanceState.getFloat("yRotation"));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // These keys must match the ones read in onCreate and onRestoreInstanceState.
        savedInstanceState.putFloat("xRotation", glView.getXrot());
        savedInstanceState.putFloat("yRotation", glView.getYrot());
        savedInstanceState.putBoolean("isNew", isNew);
        savedInstanceState.putBoolean("isAlex", isAlex);
        super.onSaveInstanceState(savedInstanceState);
    }
}
