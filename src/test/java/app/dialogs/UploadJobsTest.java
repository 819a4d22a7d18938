/*
 * Robolectric tests that launch the app through its splash screen and then drive the upload, share
 * and complaint dialogs. After each action they check what a local StubServer received and which
 * rows the app's Room database holds. Before each test, a new server starts and the app is pointed
 * at it through the "skinland.server" system property. After each test, the server stops and the
 * property is cleared. await is the common sync point: it polls a condition while idling the main
 * looper, so background results posted back to the UI get delivered. Database reads run on a
 * separate single-thread executor, as the app runs them off the main thread.
 */
package app.dialogs;

import static com.welrator.skinland.ViewTrees.findGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import app.events.ComplaintDialog;
import app.skin.model.SkinItem;
import app.skins.SkinQueryFunction;
import app.ui.skin.SkinFragment;

import com.welrator.skinland.App;
import com.welrator.skinland.LauncherActivity;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.activity_main.MainActivity;
import com.welrator.skinland.skinrenderer.SkinViewGLActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Uploads and complaints from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobsTest {
    /**
     * Started anew for each test; its skins and complaints lists are what the assertions count and
     * inspect.
     */
    private StubServer server;
    /**
     * One background thread for database reads and saves; callers wait on its futures with a 10 s
     * limit so a stuck query fails the test instead of hanging it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void start() throws Exception {
        // Statics start as in a fresh process; the sandbox keeps them from test to test.
        App.modeCount = 2;
        ConsentManager.instanceCount = 0;
        // The app learns this server only through the property set next, so both must be done
        // before startApp.
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stop() {
        // shutdownNow also interrupts a read still running, so it cannot spill into the next test.
        worker.shutdownNow();
        server.stop();
        // Cleared so later tests in the same JVM do not reach a server that has stopped.
        System.clearProperty("skinland.server");
    }

    /**
     * Checks once before waiting, then up to 1500 rounds of 20 ms (about 30 s); each round idles
     * the main looper so posted UI work and LiveData updates land before the next check. It fails
     * with the message what.
     */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 1500 && !ok; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            ok = done.getAsBoolean();
        }
        assertTrue(what, ok);
    }

    /**
     * Follows the splash to the activity it actually starts, and builds MainActivity from that
     * same intent so any extras the splash added are kept.
     */
    private MainActivity startApp() throws Exception {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // One-element array so the lambda can store the intent it finds; lambdas capture only
        // effectively final locals.
        Intent[] next = new Intent[1];
        await("the splash starts the main screen", () -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Picks a PNG of the given colour in the upload dialog, names it and presses upload. */
    private void upload(MainActivity main, UploadDialog dialog, int color, String name, boolean viewIt) throws Exception {
        // The crop button must start a picker asking for image/png; its intent is reused below to
        // deliver the result.
        dialog.cropButton.performClick();
        Intent pick = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/png", pick.getType());
        // A single-colour 64x64 image; the tests use white for the refused path and a green or
        // pink for accepted uploads.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File png = File.createTempFile("skin", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file as the picker's OK result, the same path a real pick takes.
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The preview bitmap is built in the background, so the test waits for it before touching
        // the dialog.
        await("the preview shows", () -> dialog.skinViewModel.getSkinModelBitmap().getValue() != null);
        // With viewIt, also checks that the model starts as Steve, toggles to Alex, and that the
        // 3D viewer is opened with "model" = Alex; the later upload must then carry Alex too.
        if (viewIt) {
            assertEquals("Steve", dialog.modelTypeView.getText().toString());
            dialog.modelToggleButton.performClick();
            assertEquals("Alex", dialog.modelTypeView.getText().toString());
            dialog.runButton.performClick();
            Intent viewer = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(SkinViewGLActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals("Alex", viewer.getStringExtra("model"));
        }
        dialog.nameInput.setText(name);
        dialog.uploadButton.performClick();
    }

    /** My skins (custom skins, newest first), read off the main thread as the app reads them. */
    private List<SkinItem> mySkins() throws Exception {
        // Read-only query outside a transaction, run on the worker and bounded to 10 s.
        return worker.submit(
                () -> (List<SkinItem>) DBUtil.performBlocking(App.roomDb, true, false, new SkinQueryFunction(8))).get(10, TimeUnit.SECONDS);
    }

    /**
     * Any failure, including a timeout, counts as "not yet" so that await keeps polling instead of
     * aborting.
     */
    private boolean firstOfMySkins(java.util.function.Predicate<SkinItem> test) {
        try {
            List<SkinItem> mine = mySkins();
            return !mine.isEmpty() && test.test(mine.get(0));
        } catch (Exception e) {
            return false;
        }
    }

    /** The catalog FAB: the rules the first time (accepted here), then the upload dialog. */
    private static UploadDialog openUpload(MainActivity main) {
        // The first click shows the rules; once they are accepted, later clicks go straight to the
        // upload dialog, so rules may be null here.
        main.secondaryUploadFab.performClick();
        ShadowLooper.idleMainLooper();
        UploadRulesDialog rules = (UploadRulesDialog) main.getSupportFragmentManager().findFragmentByTag("UploadRulesDialog");
        if (rules != null) {
            rules.binding.checkBox.setChecked(true);
            rules.binding.okButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        return (UploadDialog) main.getSupportFragmentManager().findFragmentByTag("UploadDialog");
    }

    /** The server's moderation list (new uploads wait there), as the app asks for it. */
    private String moderationList() throws Exception {
        // POST of the key with moderate=1 for page 1; used to see that a fresh upload is listed
        // for moderation.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url + "/api_v4?page=1").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("key=" + StubServer.KEY + "&moderate=1").getBytes());
        return new String(c.getInputStream().readAllBytes());
    }

    @Test
    public void uploadFromCatalogFab() throws Exception {
        MainActivity main = startApp();
        RecyclerView[] grid = new RecyclerView[1];
        // The grid must be able to scroll down, or scrollBy below would not move it and no scroll
        // would reach the button's behavior.
        await("the grid fills", () -> (grid[0] = findGrid(main.getWindow().getDecorView())) != null && grid[0].canScrollVertically(1));
        // Wrapping scrollBy in a nested-scroll start and stop lets the coordinator's behaviors see
        // the scroll and show the upload button.
        grid[0].startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        grid[0].scrollBy(0, 200);
        grid[0].stopNestedScroll(ViewCompat.TYPE_TOUCH);
        await("a downward scroll shows the upload button", main.secondaryUploadFab::isShown);
        main.secondaryUploadFab.performClick();
        ShadowLooper.idleMainLooper();
        // The first click alone opens only the rules; openUpload then accepts them.
        assertNotNull("the rules come first", main.getSupportFragmentManager().findFragmentByTag("UploadRulesDialog"));
        UploadDialog dialog = openUpload(main);
        assertNotNull("accepting opens the upload dialog", dialog);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("upload_rules", false));

        // Counting from the server's current size keeps the check valid whatever skins it already
        // holds.
        int before = server.skins.size();
        upload(main, dialog, Color.rgb(10, 200, 30), "Leafy", true);
        // The skin_ok toast is the app's sign that the upload finished.
        await("the upload ends with its toast", () -> main.getString(R.string.skin_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, server.skins.size());
        StubServer.Skin sent = server.skins.get(before);
        assertEquals("Leafy", sent.name);
        assertEquals("Alex", sent.model);
        assertTrue(moderationList().contains("Leafy"));
        // Exactly one My skins row, carrying the web id the server gave the upload.
        List<SkinItem> mine = mySkins();
        assertEquals(1, mine.size());
        assertEquals(sent.id, mine.get(0).getWebId());
    }

    @Test
    public void sameUploadAgainIsFoundLocally() throws Exception {
        MainActivity main = startApp();
        // The same bitmap and name are sent twice; the second must succeed without the server
        // receiving another skin.
        upload(main, openUpload(main), Color.rgb(10, 200, 30), "Leafy", false);
        await("the first upload ends", () -> main.getString(R.string.skin_ok).equals(ShadowToast.getTextOfLatestToast()));
        // Resets the toasts so the next await cannot match the first upload's toast.
        ShadowToast.reset();
        int sent = server.skins.size();
        main.secondaryUploadFab.performClick();
        ShadowLooper.idleMainLooper();
        UploadDialog again = (UploadDialog) main.getSupportFragmentManager().findFragmentByTag("UploadDialog");
        assertNotNull("the accepted rules are remembered", again);
        upload(main, again, Color.rgb(10, 200, 30), "Leafy", false);
        await("the second ends as a success", () -> main.getString(R.string.skin_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("not sent again", sent, server.skins.size());
        // Two local rows, one per attempt, although only one reached the server.
        assertEquals(2, mySkins().size());
    }

    @Test
    public void rulesWithoutTheTickAreNotAccepted() throws Exception {
        MainActivity main = startApp();
        main.secondaryUploadFab.performClick();
        ShadowLooper.idleMainLooper();
        UploadRulesDialog rules = (UploadRulesDialog) main.getSupportFragmentManager().findFragmentByTag("UploadRulesDialog");
        rules.binding.okButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(rules.isAdded());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("UploadDialog"));
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(main).getBoolean("upload_rules", false));
    }

    @Test
    public void refusedImageShowsTheCodesMessage() throws Exception {
        MainActivity main = startApp();
        UploadDialog dialog = openUpload(main);
        int before = server.skins.size();
        upload(main, dialog, Color.WHITE, "Blank", false);
        // A white image is refused: the block_issue text appears in the dialog, nothing is stored
        // on the server, and the dialog stays open.
        await("the block message shows", () -> main.getString(R.string.block_issue).equals(dialog.responseView.getText().toString()));
        assertEquals(before, server.skins.size());
        assertTrue(dialog.isAdded());

        // A picture that is no skin's size is refused as an invalid skin.
        dialog.cropButton.performClick();
        Intent pick = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // At 100x50 the image is not a skin's size, so it is rejected with the invalid_skin
            // toast when picked, before any upload.
            Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        await("the invalid skin message shows", () -> main.getString(R.string.invalid_skin).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A custom skin saved as the app saves one into My skins, shown in details as its list would open it. */
    private SkinFragment openCustomSkin(int color, String name) throws Exception {
        startApp();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Saves the skin on the worker through the app's own save call; the inner get waits for
        // that save's result, and the outer get waits for the worker task for up to 10 s.
        SkinItem item = (SkinItem) worker.submit(() -> android.support.v4.media.session.a.p(
                RuntimeEnvironment.getApplication(), false, bitmap, "Steve", name, 0).get()).get(10, TimeUnit.SECONDS);
        ArrayList<SkinItem> list = new ArrayList<>();
        list.add(item);
        // Position 0 in a one-item list, the extras a list screen passes when opening a skin.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("position", 0).putParcelableArrayListExtra("listOfSkins", list);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        SkinFragment[] page = new SkinFragment[1];
        // The pager adds its fragments later, so the test waits for a SkinFragment whose view
        // exists.
        await("the skin page shows", () -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof SkinFragment && f.getView() != null) page[0] = (SkinFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Share from details, through the rules the first time. */
    private ShareSkinDialog share(SkinFragment page) throws Exception {
        // From details, the rules dialog lives in the page's child fragment manager, not the
        // activity's.
        page.binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        UploadRulesDialog rules = (UploadRulesDialog) page.getChildFragmentManager().findFragmentByTag("UploadRulesDialog");
        rules.binding.checkBox.setChecked(true);
        rules.binding.okButton.performClick();
        ShadowLooper.idleMainLooper();
        ShareSkinDialog dialog = (ShareSkinDialog) page.getChildFragmentManager().findFragmentByTag("ShareSkinDialog");
        assertNotNull("accepting opens the share dialog", dialog);
        // Waits for the bitmap so the upload does not start before the skin has loaded.
        await("the saved skin loads", () -> dialog.skinViewModel.getSkinModelBitmap().getValue() != null);
        dialog.uploadButton.performClick();
        return dialog;
    }

    @Test
    public void publishCustomSkinFromDetails() throws Exception {
        SkinFragment page = openCustomSkin(Color.rgb(200, 40, 160), "Pinky");
        int before = server.skins.size();
        share(page);
        // A web id changing from 0 marks the server's answer.
        await("the skin gets its web id", () -> page.skinItemViewModel.skinItem.getWebIdInt() != 0);
        assertEquals(before + 1, server.skins.size());
        int webId = server.skins.get(before).id;
        assertEquals(webId, page.skinItemViewModel.skinItem.getWebIdInt());
        // Details are then reloaded from the server, and the loaded item must carry the same web
        // id.
        await("details refresh from the server", () -> page.skinItemViewModel.getItemData().getValue() != null
                && page.skinItemViewModel.getItemData().getValue().getData() != null);
        assertEquals(webId, page.skinItemViewModel.getItemData().getValue().getData().getWebIdInt());
        // The saved My skins row is updated in the background, hence the wait.
        await("My skins keep the web id", () -> firstOfMySkins(skin -> skin.getWebId() == webId));
    }

    @Test
    public void publishAgainIsFoundLocally() throws Exception {
        SkinFragment first = openCustomSkin(Color.rgb(200, 40, 160), "Pinky");
        share(first);
        await("the first gets its web id", () -> first.skinItemViewModel.skinItem.getWebIdInt() != 0);
        int sent = server.skins.size();
        // The uploads row is written in the background after the answer.
        Thread.sleep(500);
        SkinFragment second = openCustomSkin(Color.rgb(200, 40, 160), "Pinky");
        // The rules were accepted in the first share, so this click opens the share dialog
        // directly.
        second.binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        ShareSkinDialog dialog = (ShareSkinDialog) second.getChildFragmentManager().findFragmentByTag("ShareSkinDialog");
        await("the saved skin loads", () -> dialog.skinViewModel.getSkinModelBitmap().getValue() != null);
        dialog.uploadButton.performClick();
        await("the second gets the same web id", () -> second.skinItemViewModel.skinItem.getWebIdInt() == first.skinItemViewModel.skinItem.getWebIdInt());
        // The server count stays the same: the match was made locally.
        assertEquals(sent, server.skins.size());
    }

    @Test
    public void blockedAnswerMarksTheSkinBlocked() throws Exception {
        // A white skin is refused; the in-memory item and its saved row must both end up marked
        // blocked.
        SkinFragment page = openCustomSkin(Color.WHITE, "Snowy");
        ShareSkinDialog dialog = share(page);
        await("the block message shows", () -> page.getString(R.string.block_issue).equals(dialog.responseView.getText().toString()));
        await("the skin is marked blocked", () -> page.skinItemViewModel.skinItem.isBlocked());
        await("and saved so", () -> firstOfMySkins(SkinItem::isBlocked));
    }

    /** A catalog skin opened from the main grid, as a tap on it does. */
    private DetailsActivity openCatalogSkin() throws Exception {
        MainActivity main = startApp();
        RecyclerView[] grid = new RecyclerView[1];
        // At least one child is needed to tap a skin.
        await("the grid fills", () -> (grid[0] = findGrid(main.getWindow().getDecorView())) != null && grid[0].getChildCount() > 0);
        await("the consent choice is applied", () -> !com.bumptech.glide.d_2.a_3);
        Intent[] open = new Intent[1];
        // The tap sits inside the poll, so it repeats until the grid actually starts an activity.
        await("a tap on a skin opens its details", () -> clickable(grid[0].getChildAt(0)).performClick()
                && (open[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(DetailsActivity.class.getName(), open[0].getComponent().getClassName());
        return Robolectric.buildActivity(DetailsActivity.class, open[0]).setup().get();
    }

    /**
     * Returns v when it has a click listener or has no children; otherwise the first descendant
     * found depth-first that has one, else v. For example, a cell whose inner image holds the
     * listener yields that image.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found.hasOnClickListeners()) return found;
        }
        return v;
    }

    private ComplaintDialog complain(DetailsActivity details) throws Exception {
        // Polls up to 50 rounds of 20 ms (about 1 s) for the dialog; returns null when none
        // appears, which reportSkinOnce relies on for a repeat complaint.
        Shadows.shadowOf(details).clickMenuItem(R.id.complaint);
        ComplaintDialog[] dialog = new ComplaintDialog[1];
        for (int i = 0; i < 50 && dialog[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            dialog[0] = (ComplaintDialog) details.getSupportFragmentManager().findFragmentByTag("DialogComplaint");
        }
        return dialog[0];
    }

    @Test
    public void reportSkinOnce() throws Exception {
        DetailsActivity details = openCatalogSkin();
        ComplaintDialog dialog = complain(details);
        assertNotNull("the complaint form opens", dialog);
        // Index 1 picks a reason; left at its default, as in complaintWithoutReasonIsNotSent,
        // nothing is sent.
        dialog.binding.spinner.setSelection(1);
        dialog.descriptionInput.setText("copied");
        dialog.submitButton.performClick();
        // Done only when the server holds exactly one complaint and the dialog has closed.
        await("the report reaches the server", () -> server.complaints.size() == 1 && !dialog.isAdded());
        // The reason goes in the Russian-locale text of the chosen entry.
        assertEquals("Оскорбительное содержание", server.complaints.get(0).get("reason"));
        // The skin is identified by its web id as a string.
        assertEquals(dialog.skinItem.getWebIdStr(), server.complaints.get(0).get("skinId"));
        // Gives the app time to record the sent complaint before the repeat attempt.
        Thread.sleep(300);
        // A second complaint opens no form, shows the your_response_maybe_better toast, and sends
        // nothing more.
        assertEquals(null, complain(details));
        assertEquals(details.getString(R.string.your_response_maybe_better), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.complaints.size());
    }

    @Test
    public void complaintWithoutReasonIsNotSent() throws Exception {
        ComplaintDialog dialog = complain(openCatalogSkin());
        dialog.descriptionInput.setText("copied");
        dialog.submitButton.performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Without a reason, the submit button stays enabled and the server receives nothing.
        assertTrue(dialog.submitButton.isEnabled());
        assertEquals(0, server.complaints.size());
    }
}
