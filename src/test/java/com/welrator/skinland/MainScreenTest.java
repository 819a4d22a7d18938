/*
 * Drives the launcher and main screen against a local StubServer and checks the catalog grid after
 * the first load, paging, pull-to-refresh, a pushed new skin and the stats and 3D row modes. Most
 * tests go through onMainScreen, which sets the skinland.server property, zeroes the ad fields,
 * builds MainActivity and waits until the list fragment's adapter holds its first page before
 * handing the fragment to a Job. Every wait sleeps briefly and then idles the main looper, because
 * replies from background threads reach the UI only when Robolectric runs posted work. Activity,
 * server and property are torn down in finally blocks, so a failed assertion still leaves a clean
 * state.
 */
package com.welrator.skinland;

import static com.welrator.skinland.ViewTrees.collectGridTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.BitmapThumbHolder;
import app.gallery.SkinPreviewHolder;
import app.navigation.SkinListFragment;

import com.onesignal.OneSignal;
import com.welrator.skinland.activity_main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** The splash hands on to the main screen, whose grid shows the server's pages, refreshes, new skins and list modes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashThenCatalogGridFromTheServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
        try {
            LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = null;
            // Polls up to 600 times at 50 ms, about 30 seconds, for the splash to start its next
            // activity, idling the main looper so the posted hand-off can run.
            for (int i = 0; i < 600 && next == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = Shadows.shadowOf(splash).getNextStartedActivity();
            }
            assertNotNull("the splash starts the main screen", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            List<String> names = new ArrayList<>();
            // The grid fills asynchronously; names are cleared and collected again on each pass so
            // they reflect the current view tree, and the loop stops at the first pass that finds
            // any.
            for (int i = 0; i < 600 && names.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                names.clear();
                collectGridTexts(main.get().getWindow().getDecorView(), false, names);
            }
            assertTrue("the grid shows skins: " + names, names.contains("Black Cat"));
            main.pause().stop().destroy();
        } finally {
            server.stop();
            System.clearProperty("skinland.server");
        }
    }

    /**
     * One tick: a short real sleep lets background threads progress, then the main looper's clock
     * advances 50 ms and runs whatever falls due.
     */
    private static void step() throws InterruptedException {
        Thread.sleep(30);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns true as soon as done holds after a step and false after 1000 steps (at least 30
     * seconds of sleep), so callers must assert on the result.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            step();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Starts the stand-in server and MainActivity, runs the job on the shown list once its first page is in. */
    private static void onMainScreen(StubServer server, Job job) throws Exception {
        System.setProperty("skinland.server", server.url);
        // These are static fields on App that survive from earlier tests in the same run, so both
        // are reset to 0 before the activity starts.
        App.adCounter = 0;
        App.adLimit = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            SkinListFragment list = (SkinListFragment) main.get().getSupportFragmentManager()
                    .findFragmentById(R.id.container_main_home);
            // The adapter's items are read from the test thread only between steps, after the main
            // looper has run its posted work.
            assertTrue("the first page arrives", await(() -> !list.skinsAdapter.items.isEmpty()));
            job.run(list);
        } finally {
            main.pause().stop().destroy();
            server.stop();
            System.clearProperty("skinland.server");
        }
    }

    private interface Job {
        void run(SkinListFragment list) throws Exception;
    }

    private static StubServer.Skin addSkin(StubServer server, String name) {
        StubServer.Skin skin = new StubServer.Skin();
        // The id continues from the list size, so a server holding 60 skins gives the new one id
        // 61; ids stay unique only while the existing skins are numbered 1 to N.
        skin.id = server.skins.size() + 1;
        skin.name = name;
        skin.model = "Steve";
        skin.color = 1;
        // addTime is the current time in Unix seconds.
        skin.addTime = (int) (System.currentTimeMillis() / 1000);
        skin.png = StubServer.solidPng(64, 64, 0x808080);
        server.skins.add(skin);
        return skin;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        StubServer server = StubServer.start(0);
        server.pageSize = 50;
        // Tops the server up to 120 skins with a page size of 50, so the catalog has three pages:
        // 50, 50 and 20.
        while (server.skins.size() < 120) {
            addSkin(server, "Skin " + (server.skins.size() + 1));
        }
        onMainScreen(server, list -> {
            // the loader moves on to page 2 just after it posts page 1, as it has when a user scrolls
            assertTrue(await(() -> list.skinsAdapter.items.size() >= 50
                    && (int) ReflectionHelpers.getField(list.itemsViewModel, "nextLoadPage") == 2));
            // Scrolling far past the end brings the last row into view, which should make the
            // loader request the next page.
            list.recyclerView.scrollBy(0, 100000);
            assertTrue("a second page: " + list.skinsAdapter.items.size(), await(() -> list.skinsAdapter.items.size() >= 100));
            // it asks for the skins after the last one shown (ids count down from 120)
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("&page=2") && r.contains("id=71,")));
        });
    }

    @Test
    public void underFiftySkinsNoFurtherPageIsAsked() throws Exception {
        StubServer server = StubServer.start(0);
        // Keeping only the skins with ids above 46 leaves 14, fewer than one page, so after page 1
        // no request for page 2 should follow.
        server.skins.removeIf(skin -> skin.id <= 46);   // the 14 named skins stay
        onMainScreen(server, list -> {
            list.recyclerView.scrollBy(0, 100000);
            // Twenty steps give any page-2 request time to reach the server before the test
            // asserts that none did.
            for (int i = 0; i < 20; i++) {
                step();
            }
            assertFalse(server.requests.stream().anyMatch(r -> r.contains("&page=2")));
        });
    }

    @Test
    public void pullToRefreshShowsTheServersNewSkin() throws Exception {
        StubServer server = StubServer.start(0);
        onMainScreen(server, list -> {
            addSkin(server, "Fresh Skin");
            // Sets the spinner, then calls the layout's private listener through reflection, as a
            // swipe would; Robolectric gives no real drag gesture to trigger it.
            list.swipeRefresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.swipeRefresh, "mListener")).onRefresh();
            assertTrue(await(() -> list.skinsAdapter.items.get(0).getName().equals("Fresh Skin")));
            // Once the reload is done, the fragment must clear the refreshing state it was given.
            assertFalse(list.swipeRefresh.isRefreshing());
        });
    }

    @Test
    public void pushedNewSkinIsFetchedAndCounted() throws Exception {
        StubServer server = StubServer.start(0);
        onMainScreen(server, list -> {
            // The list is scrolled away from the top before the push arrives; the new skin must
            // still appear at index 0.
            list.recyclerView.scrollBy(0, 100000);
            step();
            StubServer.Skin fresh = addSkin(server, "Pushed Skin");
            // Passes a message of type newSkin, carrying the fresh skin's id as a string, to
            // OneSignal.receive as a delivered push would.
            OneSignal.receive(list.requireContext(), new JSONObject().put("type", "newSkin").put("skinId", String.valueOf(fresh.id)));
            assertTrue(await(() -> list.skinsAdapter.items.get(0).getName().equals("Pushed Skin")));
            // The fetch asks for skins newer than id 60, the newest one the server held before the
            // push, and exactly one new skin is counted.
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("?get_new&filter=0&id=60")));
            assertEquals(1, list.itemsViewModel.getNewSkinsCount().getValue());
        });
    }

    @Test
    public void statsAnd3dModesSwitchTheGridRows() throws Exception {
        StubServer server = StubServer.start(0);
        onMainScreen(server, list -> {
            // as the settings dialog does: the flag, then its LiveData
            Object[][] modes = {{false, true, 1, SkinPreviewHolder.class}, {true, false, 2, BitmapThumbHolder.class}};
            for (Object[] mode : modes) {
                App.show3d = (Boolean) mode[0];
                App.show3dVisible.setValue(App.show3d);
                App.showStats = (Boolean) mode[1];
                App.statsVisible.setValue(App.showStats);
                // The LiveData observers run on the main looper, so await steps until the adapter
                // reports the new view type.
                assertTrue(await(() -> list.skinsAdapter.getItemViewType(0) == (Integer) mode[2]));
                // Creates and binds a fresh holder of the expected type for position 0, then
                // checks its class.
                RecyclerView.ViewHolder row = list.skinsAdapter.createViewHolder(list.recyclerView, (Integer) mode[2]);
                list.skinsAdapter.bindViewHolder(row, 0);
                assertTrue(String.valueOf(row), ((Class<?>) mode[3]).isInstance(row));
            }
        });
    }
}
