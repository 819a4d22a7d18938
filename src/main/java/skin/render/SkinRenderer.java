package skin.render;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import modelparts.TexturedBox;
import transition.TransitionListener;

/**
 * Draws a player skin on a GL ES 2 surface: the PlayerModel mesh (head, body, two arms, two legs,
 * each with its outer layer), posed along its curves by the walk clock. The texture is a 64x64,
 * 64x32 or 128x128 skin; Alex skins get 3-pixel-wide arms. The off-screen thumbnails draw the same
 * mesh standing (posePlayer, drawMesh). Touch angles (xRotation, yRotation) are applied on top of rotationMatrix,
 * which holds the turn made by auto-rotation and the spin animation.
 */
public class SkinRenderer implements GLSurfaceView.Renderer {
    /** Walk animation on/off, shared by every renderer. */
    public static boolean runAnimation = false;
    /** Slow turn around the vertical axis, shared by every renderer. */
    public static boolean autoRotate = true;
    /** Shows the model without its outer layer. */
    public static boolean isAltView = false;
    public static long lastTime, startTime, elapsedTime;
    /**
     * The walk switch under the names the AI screen (animationEnabled, alexModel) and the
     * full-screen viewer (isEnabled) toggle it by, and the alternate view under the AI screen's
     * name (optionEnabled). Each frame takes whichever name changed and sets the others to it.
     */
    public static boolean animationEnabled, alexModel, isEnabled, optionEnabled;
    static boolean walking, altView;
    /** Set by the AI screen on a fresh start: the walk starts again from the standing pose. */
    public static boolean resetModel;

    /** Degrees per millisecond of the auto-rotation, and the length of one spin. */
    public static final float AUTO_ROTATE_SPEED = 0.03f;
    public static final float SPIN_LENGTH = 2000.0f;

    // Body part kinds, used to pick the pose of each box.

    public final Context context;
    public final boolean inPager;
    public final float scale;
    public long frameTime;
    long lastFrame;
    public float xRotation, yRotation;
    public float[] rotationMatrix;
    /** Runs once when the spin between animationStart and animationEnd is over. */
    public Runnable animationCallback;
    public float animationStart, animationEnd;
    /**
     * A spin handed over by the AI screen: from rotationStart to rotationEnd (its buttons) or from
     * targetRotation to rotation (its start-up), told to pendingCallback or onAnimationEnd on the
     * main thread when over. The next frame moves it into animationStart/animationEnd.
     */
    public float rotationStart, rotationEnd, rotation, targetRotation;
    public TransitionListener pendingCallback;
    public ActivityResultListener onAnimationEnd;

    public Bitmap skinBitmap;
    public boolean isAlex, isNew;
    boolean textureDirty;
    int program, textureId;
    int width = 1, height = 1;
    /** The mesh and its pose; the walk swings it through one cycle of its curves every WALK_CYCLE ms. */
    public PlayerModel player;
    public static final int WALK_CYCLE = 1250;
    static boolean wasRunning;
    public final FloatBuffer mesh = ByteBuffer.allocateDirect(TexturedBox.PART_COUNT * TexturedBox.PART_SIZE * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    /** Slots of the outer layers: hat, jacket, two pants, two sleeves. */
    static final int[] OVERLAY_SLOTS = {1, 3, 6, 7, 10, 11};
    final float[] projection = new float[16];
    final float[] view = new float[16];

    public SkinRenderer(Context context, boolean inPager, float scale) {
        this.context = context;
        this.inPager = inPager;
        this.scale = scale;
        this.rotationMatrix = new float[16];
        Matrix.setIdentityM(rotationMatrix, 0);
    }

    /**
     * Start of the spin window for a spin that starts now. The walk clock is the same in both
     * orientations; in landscape the window starts half a turn later so the model ends facing the
     * same way as the portrait layout shows it.
     */
    public static float animationOffset(int orientation, boolean fromNow) {
        float offset = fromNow ? elapsedTime : 0.0f;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? offset + SPIN_LENGTH / 2 : offset;
    }

    public static float getStartAngle(int orientation, boolean fromNow) {
        return animationOffset(orientation, fromNow);
    }

    public static float angleForOrientation(int orientation, boolean fromNow) {
        return animationOffset(orientation, fromNow);
    }

    public void loadSkin(Bitmap bitmap, boolean isAlex, boolean isNew) {
        setSkinBitmap(bitmap, isAlex, isNew);
    }

    /** Makes every name of the walk switch, and of the alternate view, equal to the one that changed. */
    static void syncSwitches() {
        if (runAnimation != walking) walking = runAnimation;
        else if (animationEnabled != walking) walking = animationEnabled;
        else if (alexModel != walking) walking = alexModel;
        else if (isEnabled != walking) walking = isEnabled;
        runAnimation = animationEnabled = alexModel = isEnabled = walking;
        if (isAltView != altView) altView = isAltView;
        else if (optionEnabled != altView) altView = optionEnabled;
        isAltView = optionEnabled = altView;
    }

    /** Moves a spin handed over under the AI screen's names into the spin window. */
    void takeHandedSpin() {
        if (rotationEnd > rotationStart) {
            animationStart = rotationStart;
            animationEnd = rotationEnd;
            rotationStart = rotationEnd = 0.0f;
            takeCallback();
        } else if (rotation > targetRotation) {
            animationStart = targetRotation;
            animationEnd = rotation;
            rotation = targetRotation = 0.0f;
            takeCallback();
        }
    }

    void takeCallback() {
        final TransitionListener transition = pendingCallback;
        final ActivityResultListener started = onAnimationEnd;
        pendingCallback = null;
        onAnimationEnd = null;
        if (transition != null || started != null) {
            animationCallback = () -> new Handler(Looper.getMainLooper()).post(() -> {
                if (transition != null) transition.onTransitionReady();
                if (started != null) started.onAnimationStarted();
            });
        }
    }

    /** Takes a new skin texture; it is uploaded on the GL thread with the next frame. */
    public synchronized void setSkinBitmap(Bitmap bitmap, boolean isAlex, boolean isNew) {
        this.skinBitmap = bitmap;
        this.isAlex = isAlex;
        this.isNew = isNew;
        this.player = new PlayerModel(new int[TexturedBox.PART_COUNT * TexturedBox.PART_SIZE], isAlex, isNew);
        this.textureDirty = true;
    }

    public synchronized void release() {
        skinBitmap = null;
        player = null;
        animationCallback = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        program = createProgram();
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        textureDirty = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
        Matrix.perspectiveM(projection, 0, 30.0f, (float) this.width / this.height, 1.0f, 300.0f);
        // The pager shows the model a little smaller than the full-screen viewer.
        Matrix.setLookAtM(view, 0, 0f, 2f, inPager ? 80f : 70f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) startTime = now;
        if (lastFrame == 0) lastFrame = now;
        frameTime = now - lastFrame;
        lastFrame = now;
        long walkDt;
        synchronized (SkinRenderer.class) {
            if (lastTime == 0) lastTime = now;
            walkDt = now - lastTime;
            lastTime = now;
        }
        step(frameTime);
        // The walk clock is shared: it advances by the time since any renderer's last frame.
        if (runAnimation) elapsedTime += walkDt - frameTime;
        synchronized (this) {
            if (textureDirty && skinBitmap != null) {
                uploadTexture(textureId, skinBitmap);
                textureDirty = false;
            }
            if (player == null) return;
            posePlayer(player, runAnimation ? elapsedTime : 0, mesh);
        }
        float[] base = modelMatrix(xRotation, yRotation, rotationMatrix);
        drawMesh(program, textureId, mesh, projection, view, base, !isAltView);
    }

    /** Advances the walk clock, the auto-rotation and the spin by dt milliseconds. */
    public void step(long dt) {
        syncSwitches();
        takeHandedSpin();
        if (resetModel || runAnimation && !wasRunning) {
            // A (re)started walk begins from the standing pose.
            elapsedTime = 0;
            resetModel = false;
        }
        wasRunning = runAnimation;
        if (runAnimation) elapsedTime += dt;
        if (autoRotate) Matrix.rotateM(rotationMatrix, 0, dt * AUTO_ROTATE_SPEED, 0f, 1f, 0f);
        if (animationEnd > animationStart) {
            float part = Math.min(dt, animationEnd - animationStart);
            Matrix.rotateM(rotationMatrix, 0, part * 360.0f / SPIN_LENGTH, 0f, 1f, 0f);
            animationStart += part;
            if (animationStart >= animationEnd) {
                Runnable callback = animationCallback;
                animationCallback = null;
                if (callback != null) callback.run();
            }
        }
    }

    /**
     * Poses the mesh for a walk time (0 stands: the middle of the curves) and copies its vertices
     * (x, y, z, u, v per corner, kept as float bits) into out.
     */
    public static void posePlayer(PlayerModel player, long walkTime, FloatBuffer out) {
        float phase = ((walkTime + WALK_CYCLE / 4) % WALK_CYCLE) / (float) WALK_CYCLE;
        float t = phase < 0.5f ? phase * 2 : 2 - phase * 2;
        player.interpolateSway(t);
        player.interpolateLean(t, t);
        player.updateVertices(0);
        out.position(0);
        for (int bits : player.vertexData) out.put(Float.intBitsToFloat(bits));
        out.position(0);
    }

    /** Draws each slot's six quads (24 corners) of the posed mesh; overlays false leaves the outer layers out. */
    public static void drawMesh(int program, int textureId, FloatBuffer mesh, float[] projection, float[] view,
                                float[] base, boolean overlays) {
        GLES20.glUseProgram(program);
        int aPos = GLES20.glGetAttribLocation(program, "aPos");
        int aUV = GLES20.glGetAttribLocation(program, "aUV");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
        float[] vp = new float[16];
        float[] mvp = new float[16];
        Matrix.multiplyMM(vp, 0, projection, 0, view, 0);
        Matrix.multiplyMM(mvp, 0, vp, 0, base, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVP"), 1, false, mvp, 0);
        mesh.position(0);
        GLES20.glVertexAttribPointer(aPos, 3, GLES20.GL_FLOAT, false, 20, mesh);
        GLES20.glEnableVertexAttribArray(aPos);
        mesh.position(3);
        GLES20.glVertexAttribPointer(aUV, 2, GLES20.GL_FLOAT, false, 20, mesh);
        GLES20.glEnableVertexAttribArray(aUV);
        mesh.position(0);
        for (int slot = 0; slot < TexturedBox.PART_COUNT; slot++) {
            if (!overlays && java.util.Arrays.binarySearch(OVERLAY_SLOTS, slot) >= 0) continue;
            for (int face = 0; face < 6; face++) {
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, slot * 24 + face * 4, 4);
            }
        }
    }

    /** Touch angles first, then the turn kept in rotation. */
    public static float[] modelMatrix(float xRot, float yRot, float[] rotation) {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix.rotateM(m, 0, xRot, 1f, 0f, 0f);
        Matrix.rotateM(m, 0, yRot, 0f, 1f, 0f);
        if (rotation != null && rotation.length == 16) {
            float[] out = new float[16];
            Matrix.multiplyMM(out, 0, m, 0, rotation, 0);
            m = out;
        }
        return m;
    }

    static final String VERTEX_SHADER = "uniform mat4 uMVP; attribute vec4 aPos; attribute vec2 aUV;"
            + " varying vec2 vUV; void main() { vUV = aUV; gl_Position = uMVP * aPos; }";
    static final String FRAGMENT_SHADER = "precision mediump float; uniform sampler2D uTex; varying vec2 vUV;"
            + " void main() { vec4 c = texture2D(uTex, vUV); if (c.a < 0.1) discard; gl_FragColor = c; }";

    public static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** Pixel-art textures are sampled without filtering. */
    public static void uploadTexture(int textureId, Bitmap bitmap) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
}
