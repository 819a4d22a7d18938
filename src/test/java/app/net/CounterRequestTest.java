/*
 * Checks that the stats view model, asked twice to count a view of skin 3, raises the catalog
 * server's count for that skin by exactly one; the server's URL reaches the app only through the
 * skinland.server system property.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import com.welrator.skinland.view_models.SkinStatsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** C-5: the details screen's view counter raises the catalog's count once per skin, through App.requestQueue. */
@RunWith(RobolectricTestRunner.class)
public class CounterRequestTest {

    @Test
    public void aViewCountsOncePerSkin() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        try {
            int before = server.skin(3).views;
            SkinStatsViewModel stats = new SkinStatsViewModel(RuntimeEnvironment.getApplication());
            stats.incrementViewsForSkin(3);
            stats.incrementViewsForSkin(3);
            // Polls up to 1200 times with 25 ms sleeps, about 30 s, until the count moves,
            // draining the main looper each pass so queued response callbacks can run.
            for (int i = 0; i < 1200 && server.skin(3).views == before; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            // After the first change, waits 300 ms more so a second counted request would land
            // before the assertion.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals(before + 1, server.skin(3).views);
        } finally {
            server.stop();
            System.clearProperty("skinland.server");
        }
    }
}
