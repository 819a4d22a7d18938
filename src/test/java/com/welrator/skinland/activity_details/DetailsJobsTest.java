/*
 * Opens the main screen against a StubServer, taps its grid to start DetailsActivity and checks
 * the skin pages: views counted while swiping, the spinner with an unreadable picture, the
 * renderer and the full-screen viewer, favourites, and saving. openDetails keeps main's controller
 * in a field, so later steps such as tap and the favourites screen reuse the same main activity.
 * Network and database work run on real threads, so idle sleeps 25 ms and drains the main looper
 * each round, and waits on server counters stop after 1200 rounds. start and stop reset static
 * state, Glide and the server property so that each test runs as a fresh process would.
 */
package com.welrator.skinland.activity_details;

import static com.welrator.skinland.ViewTrees.findGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.MySkinsAdapter;
import app.dialogs.ConsentManager;
import app.events.SkinSaveSheet;
import app.fragments.FavoritesFragment;
import app.skin.model.SkinItem;
import app.ui.binding.SkinDetailBinding;
import app.ui.skin.SkinFragment;

import com.bumptech.glide.Glide;
import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.activity_pick.QuariRoActivity;
import com.welrator.skinland.skinrenderer.SkinViewGLActivity;

import java.io.File;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import skin.render.SkinRenderer;

/** From the main screen's grid: details, 3D viewer, favourites, save. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {
    private StubServer server;
    /**
     * Set by openDetails; tap and the favourites screen use it, so openDetails must run first in
     * each test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // Each test starts as a fresh process would: the consent steps count from the start again.
        App.modeCount = 2;
        // Reset together with App.modeCount so the consent flow starts again from its first step.
        ConsentManager.instanceCount = 0;
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stop() {
        // Glide holds a process-wide instance; tearDown drops it so the next test builds a new
        // one.
        Glide.tearDown();
        // The renderer's switches and the push SDK's state (consent given here) are static: the
        // next test starts as a fresh process would.
        com.onesignal.OneSignal.initialized = false;
        SkinRenderer.runAnimation = SkinRenderer.isEnabled = SkinRenderer.animationEnabled = SkinRenderer.alexModel = false;
        SkinRenderer.isAltView = SkinRenderer.optionEnabled = false;
        // The only renderer switch that goes back to true; all the others go back to false.
        SkinRenderer.autoRotate = true;
        server.stop();
        System.clearProperty("skinland.server");
    }

    @Test
    public void tapOpensTheTappedSkinsDetailsAndCountsEachViewOnce() throws Exception {
        ActivityController<DetailsActivity> details = openDetails(1);
        // Grid position 1 opens the pager at item 1, which holds skin 59 here.
        assertEquals(1, details.get().viewPager.getCurrentItem());
        List<String> title = new ArrayList<>();
        collectTexts(details.get().binding.root, title);
        assertEquals(Arrays.asList("Purple Queen", " Top"), title.subList(0, 2));
        SkinFragment page = page(details, 1);
        List<String> shown = new ArrayList<>();
        collectTexts(page.requireView(), shown);
        // addTime is in seconds, so it is multiplied by 1000 for Date, then formatted in the
        // default locale's medium style, as the page is expected to show it.
        String date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(server.skin(59).addTime * 1000L));
        // The message lists every text found, so a failure shows what the page actually had; 220,
        // 32 and 17 are skin 59's counts before this test changes any.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Alex", "64x64", "220", "32", "17", date)));
        SkinDetailBinding binding = (SkinDetailBinding) page.binding;
        assertEquals("no HD mark", View.GONE, binding.mboundView1.getVisibility());
        assertEquals("no blocked mark", View.GONE, binding.mboundView11.getVisibility());

        // Swiping on and back counts the next skin once and the first one not again.
        details.get().viewPager.setCurrentItem(2, false);
        // Waits until skin 58's view count moves off 210, that is, until the swipe has been
        // counted.
        for (int i = 0; i < 1200 && server.skin(58).views == 210; i++) idle(1);
        details.get().viewPager.setCurrentItem(1, false);
        idle(20);
        // 220 rises to 221 only once; going back to page 1 does not count it again.
        assertEquals(221, server.skin(59).views);
        assertEquals(211, server.skin(58).views);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadableSkinPictureStillEndsTheSpinner() throws Exception {
        // The picture bytes become text, and NATIVE graphics mode makes decoding real, so the
        // image fails to load.
        server.skin(59).png = "not a picture".getBytes();
        SkinFragment page = page(openDetails(1), 1);
        for (int i = 0; i < 400 && page.progressBar.isShown(); i++) idle(1);
        assertFalse("the progress bar goes", page.progressBar.isShown());
    }

    @Test
    public void spinOpensViewerWhichReturnsItsAngle() throws Exception {
        ActivityController<DetailsActivity> details = openDetails(1);
        SkinFragment page = page(details, 1);
        // The host's GL thread: surface, then frames on the (Robolectric) clock.
        page.renderer.onSurfaceCreated(null, null);
        page.renderer.onSurfaceChanged(null, 480, 480);
        page.binding.shareButton.performClick(); // run: the mesh walks
        page.binding.backButton.performClick(); // spin, then the full-screen viewer
        // Holds copies of the mesh from two frames: i / 5 sends frame 0 to mesh[0] and frame 5 to
        // mesh[1]; position(0) rewinds the buffer after each copy.
        float[][] mesh = new float[2][page.renderer.mesh.capacity()];
        for (int i = 0; i < 25; i++) {
            page.renderer.onDrawFrame(null);
            if (i == 0 || i == 5) page.renderer.mesh.get(mesh[i / 5]).position(0);
            // Each frame moves Robolectric's clock on by 100 ms, so 25 frames cover 2.5 s.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse("the walk moves the mesh", Arrays.equals(mesh[0], mesh[1]));
        Intent open = Shadows.shadowOf(details.get()).getNextStartedActivityForResult().intent;
        assertEquals(SkinViewGLActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Alex", open.getStringExtra("model"));

        ActivityController<SkinViewGLActivity> viewer = Robolectric.buildActivity(SkinViewGLActivity.class, open).setup();
        SkinViewGLActivity v = viewer.get();
        v.binding.container.performClick();
        // A tap on the container switches the model, so the status reads "steve" and isAlex is
        // false.
        assertEquals("steve", v.statusText.getText().toString());
        assertFalse(v.renderer.isAlex);
        v.binding.shareButton.performClick();
        v.binding.editButton.performClick();
        v.renderer.step(16);
        assertFalse("the viewer's run button stops the walk", SkinRenderer.runAnimation);
        assertTrue("alternate view", SkinRenderer.isAltView);
        v.glView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A drag from y 0 to y 40 over 10 ms; moving vertically is expected to raise the x
        // rotation above zero.
        v.glView.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 40, 0));
        float xRot = v.glView.getXrot();
        assertTrue(xRot > 0);
        v.binding.addButton.performClick();
        assertTrue(v.isFinishing());
        // The viewer's result is passed by hand; the page must take the viewer's rotation exactly
        // and its walk switch.
        Shadows.shadowOf(details.get()).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(v).getResultIntent());
        assertEquals(xRot, page.glSurface.getXrot(), 0f);
        assertEquals(xRot, page.renderer.xRotation, 0f);
        assertFalse("the page takes the viewer's walk switch", page.statsViewModel.isRun());
    }

    @Test
    public void heartAddsFavouriteAndFavouritesScreenListsIt() throws Exception {
        ActivityController<DetailsActivity> details = openDetails(1);
        // Add, remove, add again: only the first add is counted on the server.
        for (int i = 0; i < 3; i++) {
            page(details, 1).binding.fab.performClick();
            idle(20);
        }
        Thread.sleep(1100); // favTime is kept in seconds
        details.get().viewPager.setCurrentItem(2, false);
        idle(10);
        page(details, 2).binding.fab.performClick();
        idle(20);
        // 17 becomes 18 only once, though skin 59 was added twice.
        assertEquals("the first add counts a favourite", 18, server.skin(59).favorite);
        assertEquals("so does another skin's", 17, server.skin(58).favorite);
        assertEquals(1, row(59).getInFavs());
        details.pause().stop().destroy();

        // A later visit takes the heart off, and puts it back without counting again.
        ActivityController<DetailsActivity> again = tap(1);
        // Waits until the page has loaded the stored favourite state before tapping, so the first
        // tap removes the heart.
        for (int i = 0; i < 1200 && !page(again, 1).skinItemViewModel.inFavorite.get(); i++) idle(1);
        page(again, 1).binding.fab.performClick();
        idle(20);
        assertTrue("the heart comes off (the row goes)", row(59) == null || row(59).getInFavs() == 0);
        Thread.sleep(1100);
        page(again, 1).binding.fab.performClick();
        idle(20);
        assertEquals(18, server.skin(59).favorite);
        again.pause().stop().destroy();

        main.get().binding.spinner.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        idle(40);
        FavoritesFragment favourites = (FavoritesFragment) main.get().getSupportFragmentManager().findFragmentByTag("FragmentFavorite");
        List<String> texts = new ArrayList<>();
        collectTexts(favourites.recyclerView, texts);
        // Skin 59 was added again after skin 58 (one more second passed), so its later favTime
        // puts it first.
        assertEquals("newest first", Arrays.asList("Purple Queen", "Blue Robot"), texts.subList(0, 2));

        // A heart on the screen marks the skin for removal; the rows leave the favourites when the screen goes.
        ((MySkinsAdapter.SkinHolder) favourites.recyclerView.findViewHolderForAdapterPosition(0)).heart.performClick();
        main.pause().stop().destroy();
        idle(10);
        assertEquals(0, row(59).getInFavs());
        assertEquals(1, row(58).getInFavs());
    }

    @Test
    public void saveSheetWritesPngAndCountsDownload() throws Exception {
        ActivityController<DetailsActivity> details = openDetails(1);
        SkinFragment page = page(details, 1);
        // Opens the save sheet as a child of the page under the tag "BottomDialogSaveSkin0".
        page.binding.primaryButton.performClick();
        idle(10);
        SkinSaveSheet sheet = (SkinSaveSheet) page.getChildFragmentManager().findFragmentByTag("BottomDialogSaveSkin0");

        // Offline the sheet only says so.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network plus the broadcast lets the app see it is offline.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(5);
        sheet.getBinding().closeButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        // The saved network is put back and announced, so the next tap runs online.
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(5);

        // Online: the ad is due, the rewarded stand-in's ad (it shows nothing) is watched, and the save goes on.
        sheet.getBinding().closeButton.performClick();
        // Waits until skin 59's download count moves off 32.
        for (int i = 0; i < 1200 && server.skin(59).uploads == 32; i++) idle(1);
        assertEquals("a download is counted", 33, server.skin(59).uploads);
        assertEquals(1, row(59).getSaved());
        // The file is named after the skin's name and web id, under saved_skins in the app's files
        // directory.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved_skins/Purple Queen_59.png").length() > 0);
        // The first insert into the content resolver is the gallery entry with the same file name.
        ContentValues gallery = Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Purple Queen_59.png", gallery.getAsString("_display_name"));
        assertEquals("Pictures/PixelCloset(demo)", gallery.getAsString("relative_path"));

        // Saved: the same button opens the saved skins.
        idle(10);
        // After the save, the same button leads to the saved skins instead of saving again.
        sheet.getBinding().closeButton.performClick();
        Intent next = Shadows.shadowOf(details.get()).getNextStartedActivity();
        assertEquals(QuariRoActivity.class.getName(), next.getComponent().getClassName());
        // The default here is true, so the extra has to be present and false.
        assertFalse(next.getBooleanExtra("setPickMod", true));

        // Another skin's save counts its own download.
        details.get().viewPager.setCurrentItem(2, false);
        idle(10);
        page(details, 2).binding.primaryButton.performClick();
        idle(10);
        ((SkinSaveSheet) page(details, 2).getChildFragmentManager().findFragmentByTag("BottomDialogSaveSkin0")).getBinding().closeButton.performClick();
        // Waits until skin 58's download count moves off 31.
        for (int i = 0; i < 1200 && server.skin(58).uploads == 31; i++) idle(1);
        assertEquals(32, server.skin(58).uploads);

        // Closing the sheet queues the skin for the main screen; system Back hands it over, as Up does.
        ((SkinSaveSheet) page(details, 2).getChildFragmentManager().findFragmentByTag("BottomDialogSaveSkin0")).dismiss();
        idle(10);
        details.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(details.get()).getResultCode());
        // Only skin 58, the one whose sheet was dismissed, is in the result map.
        assertEquals(java.util.Set.of(58), ((java.util.Map<?, ?>) Shadows.shadowOf(details.get()).getResultIntent().getSerializableExtra("updated_items")).keySet());
    }

    /** Opens the main screen, taps the grid's item at position and starts the details it asks for. */
    private ActivityController<DetailsActivity> openDetails(int position) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = null;
        // The grid is tapped once the consent answer has left demo mode (d_2.a_3), as a user would.
        for (int i = 0; i < 1200 && (grid == null || grid.getChildCount() <= position || com.bumptech.glide.d_2.a_3); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            grid = findGrid(main.get().getWindow().getDecorView());
        }
        assertNotNull(grid);
        return tap(position);
    }

    /** Taps the main grid's item at position and starts the details it asks for. */
    private ActivityController<DetailsActivity> tap(int position) throws Exception {
        // findGrid returns the first RecyclerView that is shown in the window.
        findGrid(main.get().getWindow().getDecorView()).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
        // The click only records the intent; the details are built from it by hand, as Robolectric
        // does not start it.
        Intent intent = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("the tap starts the details", intent);
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DetailsActivity> details = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        idle(20);
        return details;
    }

    private static SkinFragment page(ActivityController<DetailsActivity> details, int position) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is its
        // position here.
        return (SkinFragment) details.get().getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static SkinItem row(int webId) throws Exception {
        // The query runs on a worker thread and get() blocks until the row, or null if there is
        // none, comes back.
        return Executors.newSingleThreadExecutor().submit(() -> App.roomDb.getSkinItemDao().getSkinItemByIdAndCategory(webId, "Web")).get();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void collectTexts(View v, List<String> out) {
        // isShown also needs every ancestor visible, so texts inside hidden containers are
        // skipped.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
