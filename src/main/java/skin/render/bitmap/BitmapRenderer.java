/*
 * Each renderSkin call builds its own framebuffer with a colour texture and a 16-bit depth buffer.
 * It draws the standing mesh through SkinRenderer's static helpers, reads the pixels back, and
 * then deletes the framebuffer objects. The program and skin texture made in onSurfaceCreated are
 * reused by every call, so that callback must have run before the first renderSkin. The surface's
 * own size and frame callbacks do nothing.
 */
package skin.render.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import modelparts.TexturedBox;
import skin.render.PlayerModel;
import skin.render.SkinRenderer;

/**
 * Renders still 3D thumbnails of skins on the GL thread of one shared surface: each skin is drawn
 * into an off-screen framebuffer and read back as a bitmap, so lists can show many models without
 * a surface per item.
 */
public class BitmapRenderer implements GLSurfaceView.Renderer {
    /** Camera distance shift shared by every thumbnail renderer (set by BmSurfaceView). */
    public static float cameraOffset = 0;

    public final Context context;
    public final int size;
    int program, textureId;

    public BitmapRenderer(Context context, float density) {
        this.context = context;
        // Side of the square thumbnail in pixels: 96 per density unit, never under 32. Density 2.0
        // gives 192; density 0.25 gives 24, which is raised to 32.
        this.size = Math.max(32, (int) (96 * density));
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = SkinRenderer.createProgram();
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

    /** Must run on the GL thread (queueEvent). Returns the model seen from the front left. */
    public Drawable renderSkin(Bitmap skin, boolean isAlex) {
        // A square skin (64x64 or 128x128) is passed to PlayerModel as the newer layout (isNew); a
        // 64x32 skin is not.
        boolean newLayout = skin.getHeight() == skin.getWidth();
        int[] fb = new int[1], color = new int[1], depth = new int[1];
        GLES20.glGenFramebuffers(1, fb, 0);
        GLES20.glGenTextures(1, color, 0);
        GLES20.glGenRenderbuffers(1, depth, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, color[0]);
        // The null data only reserves size x size RGBA storage for the colour target.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, size, size, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depth[0]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, size, size);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, color[0], 0);
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, depth[0]);

        GLES20.glViewport(0, 0, size, size);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        // Clearing to alpha zero leaves the thumbnail transparent around the model.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // The skin overwrites whatever the previous call uploaded into the one shared texture id.
        SkinRenderer.uploadTexture(textureId, skin);
        float[] projection = new float[16], view = new float[16];
        Matrix.perspectiveM(projection, 0, 30.0f, 1.0f, 1.0f, 300.0f);
        // The camera looks at the origin from 45 units away; a positive cameraOffset moves it
        // closer, so the model fills more of the thumbnail.
        Matrix.setLookAtM(view, 0, 0f, 0f, 45f - cameraOffset, 0f, 0f, 0f, 0f, 1f, 0f);
        // Tilted 10 degrees about x and turned 25 degrees about y, with no extra turn matrix.
        float[] base = SkinRenderer.modelMatrix(10f, 25f, null);
        FloatBuffer mesh = ByteBuffer.allocateDirect(TexturedBox.PART_COUNT * TexturedBox.PART_SIZE * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Walk time 0 gives the standing pose; each call fills a fresh mesh buffer, so calls share
        // no vertex state.
        SkinRenderer.posePlayer(new PlayerModel(new int[TexturedBox.PART_COUNT * TexturedBox.PART_SIZE], isAlex, newLayout), 0, mesh);
        SkinRenderer.drawMesh(program, textureId, mesh, projection, view, base, true);

        ByteBuffer pixels = ByteBuffer.allocateDirect(size * size * 4).order(ByteOrder.nativeOrder());
        // Read while the off-screen framebuffer is still bound, before the default framebuffer (0)
        // is bound again.
        GLES20.glReadPixels(0, 0, size, size, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, fb, 0);
        GLES20.glDeleteTextures(1, color, 0);
        GLES20.glDeleteRenderbuffers(1, depth, 0);

        Bitmap raw = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // ARGB_8888 keeps its pixels as R, G, B, A bytes in memory, the same order glReadPixels
        // wrote them.
        raw.copyPixelsFromBuffer(pixels);
        // GL rows start at the bottom.
        android.graphics.Matrix flip = new android.graphics.Matrix();
        // Scaling y by -1 mirrors the rows, so the model's head ends up at the top of the bitmap.
        flip.preScale(1f, -1f);
        Bitmap result = Bitmap.createBitmap(raw, 0, 0, size, size, flip, false);
        return new BitmapDrawable(context.getResources(), result);
    }
}
