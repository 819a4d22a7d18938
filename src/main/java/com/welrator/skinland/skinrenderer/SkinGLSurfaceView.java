/*
 * Turns drags into model rotation: touch movement updates pitch and yaw, clamps pitch and writes
 * both into the attached SkinRenderer, whose timing is reset on pause. setRenderer must come
 * before any rotation setter or touch event, because those write through the renderer field.
 */
package com.welrator.skinland.skinrenderer;

import app.ui.skin.SkinFragment;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

import skin.render.SkinRenderer;
import skin.render.TouchCallback;

public class SkinGLSurfaceView extends GLSurfaceView {

    public SkinRenderer renderer;
    public float yrot, xrot;
    public TouchCallback touchCallback;
    public float ySensitivity = 0.5f;
    public float xSensitivity = 0.7f;
    public float lastTouchX, lastTouchY;
    public final float xrotClamp = 75.0f;

    public SkinGLSurfaceView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        // Scale touch sensitivity by the screen density
        final float scale = (float) (getResources().getDisplayMetrics().density / 2.63);
        xSensitivity = xSensitivity / scale;
        ySensitivity = ySensitivity / scale;

    }

    public float getXrot() { return this.xrot; }
    public float getYrot() { return this.yrot; }

    @Override
    public void setRenderer(final Renderer renderer) {
        super.setRenderer(renderer);

        // A renderer that is not a SkinRenderer throws ClassCastException here, after
        // super.setRenderer has already taken it.
        this.renderer = (SkinRenderer) renderer;
    }

    public void setTouchCallback(TouchCallback callback) {
        touchCallback = callback;
    }

    @Override
    public final void onPause() {
        super.onPause();
        renderer.frameTime = 0;
        SkinRenderer.lastTime = 0;
        SkinRenderer.startTime = 0;
        SkinRenderer.elapsedTime = 0;
    }

    public void setXrot(final float xrot) {
        this.xrot = xrot;
        renderer.xRotation = xrot;
    }

    public void setYrot(final float yrot) {
        this.yrot = yrot;
        renderer.yRotation = yrot;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        if (touchCallback != null) {
            // Finger down stops paging and turns off the fragment's rotation, and finger up lets
            // paging resume, so a drag turns the model instead of changing pages.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ((ViewPager2) touchCallback.pager).setUserInputEnabled(true);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                TouchCallback callback = touchCallback;
                ((ViewPager2) callback.pager).setUserInputEnabled(false);
                ((SkinFragment) callback.fragment).statsViewModel.setRotate(false);
            }
        }

        final float x = event.getX();
        final float y = event.getY();

        SkinRenderer.autoRotate = false;

        // A vertical drag changes xrot and a horizontal drag changes yrot. With ySensitivity 0.5,
        // moving 100 px down adds 50 to xrot, which the clamp then keeps within ±75, while yrot
        // has no bound.
        if ((event.getAction() == MotionEvent.ACTION_MOVE)){
            final float xd = x - lastTouchX;
            final float yd = y - lastTouchY;

            xrot += yd * ySensitivity;
            yrot += xd * xSensitivity;
        }

        if(xrot > xrotClamp) xrot = xrotClamp;
        else if(xrot < -xrotClamp) xrot = -xrotClamp;

        renderer.xRotation = xrot;
        renderer.yRotation = yrot;

        // Stored on every event, ACTION_DOWN included, so the first move measures from where the
        // finger landed.
        lastTouchX = x;
        lastTouchY = y;

        return true;
    }
}
