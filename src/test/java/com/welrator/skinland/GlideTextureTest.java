/*
 * Checks that a skin texture URL loads through Glide as a 64 x 64 bitmap under Robolectric with
 * native graphics, so its pixels can be read back. Before each test a StubServer starts on a free
 * port and the skinland.server system property points the app at it. After each test Glide's
 * singleton is reset, the server is stopped and the property is cleared, so later tests start
 * clean.
 */
package com.welrator.skinland;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** C-16: a skin texture URL as the catalog writes it loads through MyAppGlideModule's Volley queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the image path needs no App
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideTextureTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stop() {
        Glide.tearDown();
        server.stop();
        System.clearProperty("skinland.server");
    }

    @Test
    public void textureLoadsAsSkinBitmap() throws Exception {
        FutureTarget<Bitmap> texture = Glide.with(RuntimeEnvironment.getApplication()).asBitmap()
                .load("https://data.gallery.example/skins/51.png").submit();
        // Glide hands its result over on the main looper, which Robolectric runs only when idled,
        // so this loop idles it every 10 ms until the target is done or 30 seconds pass.
        for (long end = System.currentTimeMillis() + 30000; !texture.isDone() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Bitmap bitmap = texture.get();
        assertEquals(64, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
        assertEquals(0xFF3050D0, bitmap.getPixel(8, 8));
    }
}
