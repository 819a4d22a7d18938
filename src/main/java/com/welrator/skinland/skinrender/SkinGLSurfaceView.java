/*
 * Turns finger drags on a GL surface into two rotation angles, keeps them in this view, and copies
 * them into the static fields of RenderSettings. Touch handling and both setters write the same
 * pair of values, so the view and RenderSettings stay in step. The setters let an activity restore
 * the angles after recreation.
 */
package com.welrator.skinland.skinrender;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.skins.common.render.RenderSettings;

public class SkinGLSurfaceView extends GLSurfaceView {
    public float xRot, yRot;
    public float lastX, lastY;

    public SkinGLSurfaceView(Context context) { super(context);}

    public SkinGLSurfaceView(Context context, AttributeSet attributes) {super(context, attributes);}

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();

        // Only move events change the angles. For example, a drag of 20 px right and 10 px down
        // adds 14 to yRot and 5 to xRot.
        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {
            float dx = x - lastX;
            float dy = y - lastY;

            xRot += dy * 0.5F;
            yRot += dx * 0.7F;
        }

        // Tilt is clamped to plus or minus 90, but spin (yRot) is unbounded.
        if (xRot > 90.0F)
            xRot = 90.0F;
        else if (xRot < -90.0F)
            xRot = -90.0F;

        RenderSettings.xRotation = xRot;
        RenderSettings.yRotation = yRot;

        // Updated on every event, including down, so the first move measures from where the finger
        // touched.
        lastX = x;
        lastY = y;

        return true;
    }

    public float getXrot() { return xRot; }

    public float getYrot() { return yRot; }

    public void setXrot(float xRot) {
        this.xRot = xRot;
        RenderSettings.xRotation = xRot;
    }

    public void setYrot(float yRot) {
        this.yRot = yRot;
        RenderSettings.yRotation = yRot;
    }
}
