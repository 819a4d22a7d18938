package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.bumptech.glide.e_2;
import com.welrator.skinland.models.volley_upload.UploadResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/** C-8: the multipart upload reaches the catalog through the server setting and its answer is read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadRequestTest {
    private StubServer server;
    private RequestQueue queue;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        queue = e_2.l(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        queue.stop();
        server.stop();
        System.clearProperty("skinland.server");
    }

    private UploadResponse upload(Bitmap bitmap, String name) throws InterruptedException {
        UploadResponse[] answer = new UploadResponse[1];
        UploadListener listener = new UploadListener() {
            @Override
            public void onError(VolleyError error) {
                answer[0] = new UploadResponse(-1, String.valueOf(error));
            }

            @Override
            public void onUploadResponse(UploadResponse response) {
                answer[0] = response;
            }
        };
        queue.add(new UploadRequest(new UploadCallback(listener), new UploadCallback(listener), bitmap, "Alex", name, "device-1"));
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer[0];
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void uploadAddsSkinAndAnswersItsId() throws Exception {
        UploadResponse response = upload(solid(64, 64, Color.GREEN), "Leaf & Moss");
        assertEquals(0, response.getCode());
        StubServer.Skin added = server.skin(Integer.parseInt(response.getMessage()));
        assertEquals("Leaf & Moss", added.name);
        assertEquals("Alex", added.model);
        assertFalse(added.visible);
    }

    @Test
    public void refusedUploadsAnswerTheirCodes() throws Exception {
        assertEquals(3, upload(solid(64, 64, Color.WHITE), "Blank").getCode());
        assertEquals(5, upload(solid(20, 20, Color.RED), "Tiny").getCode());
    }
}
