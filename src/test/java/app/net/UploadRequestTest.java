/*
 * Sends multipart skin uploads through ApiClient.uploadImage to a local catalog server named by
 * the skinland.server property, then reads the answers. The helper upload hands a listener that
 * fills a one-slot array and polls with await until either callback has filled it. An error
 * becomes a response with code -1 and the error's text. One test uploads a green 64x64 skin,
 * checks the stored name and model, then loads the home list in moderation mode and expects the
 * new skin first. The other test checks the codes for a plain white image and a 20x20 image.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.VolleyError;
import com.welrator.skinland.App;
import com.welrator.skinland.models.volley_upload.UploadResponse;
import com.welrator.skinland.view_models.SkinListViewModel;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.navigation.Destination;
import app.skin.model.SkinItem;
import result.SkinListResult;
import server.StubServer;

/** C-8: the multipart upload reaches the catalog through App.requestQueue and the server setting, and its answer is read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadRequestTest {
    /**
     * Started in start() and stopped in stop(), so each test talks to its own server instance.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("skinland.server");
        // Puts back the static moderation switch that uploadAddsSkinThatTheNextListShows turns on,
        // so it does not carry into later tests in the same JVM.
        App.moderate = false;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 30 s, leaving the caller to fail at its own next use of the
        // result. Each pass runs due main-looper tasks, where Volley delivers callbacks, then
        // sleeps 10 ms.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** As the upload dialogs send it: ApiClient.uploadImage on App.requestQueue. */
    private UploadResponse upload(Bitmap bitmap, String name) throws InterruptedException {
        // A one-element array lets the anonymous listener store a result that this method reads
        // once await returns.
        UploadResponse[] answer = new UploadResponse[1];
        ApiClient.uploadImage(bitmap, "Alex", name, "device-1", new UploadListener() {
            @Override
            public void onError(VolleyError error) {
                // -1 keeps a readable code for transport or server errors; the message is the
                // error's string form, which may be the text "null".
                answer[0] = new UploadResponse(-1, String.valueOf(error));
            }

            @Override
            public void onUploadResponse(UploadResponse response) {
                answer[0] = response;
            }
        });
        await(() -> answer[0] != null);
        return answer[0];
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void uploadAddsSkinThatTheNextListShows() throws Exception {
        UploadResponse response = upload(solid(64, 64, Color.GREEN), "Leaf & Moss");
        assertEquals(0, response.getCode());
        // On success the message carries the new skin's id as decimal text, so it is parsed and
        // looked up on the server.
        StubServer.Skin added = server.skin(Integer.parseInt(response.getMessage()));
        assertEquals("Leaf & Moss", added.name);
        assertEquals("Alex", added.model);

        // The catalog holds new uploads for moderation: the home list in moderation mode (the
        // settings switch) shows the new skin first.
        App.moderate = true;
        SkinListViewModel model = new SkinListViewModel((App) RuntimeEnvironment.getApplication(), Destination.Home.pageUrl);
        model.loadDataWithPage(true, 0, null, 0, false);
        // Waits for a non-empty page, not just any posted value, before reading the first item.
        await(() -> model.getItemsData().getValue() != null && !((SkinListResult) model.getItemsData().getValue()).getList().isEmpty());
        SkinItem first = ((SkinListResult) model.getItemsData().getValue()).getList().get(0);
        assertEquals("Leaf & Moss", first.getName());
        assertEquals((long) added.id, first.getWebId());
    }

    @Test
    public void refusedUploadsAnswerTheirCodes() throws Exception {
        // Both refusals arrive through onUploadResponse: an error would have turned the code into
        // -1. White 64x64 answers 3, red 20x20 answers 5.
        assertEquals(3, upload(solid(64, 64, Color.WHITE), "Blank").getCode());
        assertEquals(5, upload(solid(20, 20, Color.RED), "Tiny").getCode());
    }
}
