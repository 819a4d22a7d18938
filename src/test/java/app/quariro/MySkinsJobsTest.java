/*
 * Drives MainActivity, the details screen and the pick activity under Robolectric against the
 * app's Room database and files. It covers adding a custom skin from a picked PNG and deleting it,
 * the saved-skins list with favourites and delete-all, returning a PNG to another app, editing a
 * custom skin, and refusing a one-character name. Setup resets process-wide statics and points the
 * app at a local catalog server before each test. Database work goes through off() on a worker
 * thread, and waitFor drains the main looper and polls, because loads, deletes and dialogs finish
 * asynchronously. rows(n) runs the app's SkinQueryFunction by query number: custom() is 8,
 * favourites() is 10, and 15 is read for saved skins.
 */
package app.quariro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;


import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_main.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.AddSkinDialog;
import app.fragments.MySkinsFragment;
import app.sheets.SmallBottomSheet;
import app.skin.model.SkinItem;
import server.StubServer;

/** My skins, saved skins, the pick flow and editing a custom skin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MySkinsJobsTest {
    /**
     * Started before each test; the URL reaches the app only through the skinland.server system
     * property.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // each test is a fresh process: the process-wide counters start as they do at launch
        App.modeCount = 2;
        app.dialogs.ConsentManager.instanceCount = 0;
        // Back to Normal so a state set during an earlier test does not carry over.
        App.setAppState(app.state.AppState.Normal);
        // sInstance must match the lifecycle library's private field name; if it differs,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);   // it holds the first test's Application
        server = StubServer.start(0);
        System.setProperty("skinland.server", server.url);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("skinland.server");
    }

    @Test
    public void mySkinsAddFromFileThenDeleteInSelectMode() throws Exception {
        // setup() runs create, start, resume and visible, so the menu, binding and first fragments
        // exist when it returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Passes the My skins MenuItem to the activity's handler, the same call a menu tap makes.
        main.onNavigationItemSelected(main.binding.spinner.getMenu().findItem(R.id.nav_my_skins));
        // item taps only show the demo notice until the consent check has run
        assertTrue(waitFor(() -> !com.bumptech.glide.d_2.a_3));
        // Looked up by the tag MainActivity gives it; any other tag yields null and the next
        // assertion fails.
        MySkinsFragment fragment = (MySkinsFragment) main.getSupportFragmentManager().findFragmentByTag("MySkinsFragment");
        assertNotNull(fragment);

        // upload FAB -> sheet -> "file" -> picker returns a content URI of a 64x64 PNG
        assertTrue("titled My skins", waitFor(() -> "My skins".contentEquals(main.toolbar.getTitle())));
        assertTrue("the add button is shown", waitFor(main.uploadFab::isShown));
        main.uploadFab.performClick();
        // Lets the sheet's fragment transaction commit so the lookup below finds it.
        idle();
        SmallBottomSheet sheet = (SmallBottomSheet) fragment.getChildFragmentManager().findFragmentByTag("SmallBottomSheet");
        sheet.getDialog().findViewById(R.id.btn_first).performClick();
        idle();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // The picker launch is recorded, not run; the shadow returns its intent so the test can
        // answer it.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://picker/skin.png");
        // Registers the PNG bytes under this URI so the app's ContentResolver read returns them.
        Shadows.shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(slimArms()));
        // RESULT_OK with the URI as data drives the activity-result callback that decodes the
        // image and opens the add dialog.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // waitFor returns false after its rounds run out; dialog is then null and assertNotNull
        // reports the message.
        AddSkinDialog dialog = waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("AddMySkinDialog") != null)
                ? (AddSkinDialog) fragment.getChildFragmentManager().findFragmentByTag("AddMySkinDialog") : null;
        assertNotNull("the picked PNG opens AddSkinDialog", dialog);
        assertEquals("slim arms preselect Alex", Boolean.TRUE, dialog.viewModel.isAlex().getValue());
        // Overrides the preselected model, so the saved row is expected as Steve, not Alex.
        dialog.steveToggle.performClick();
        dialog.nameInput.setText("Red One");
        dialog.confirmButton.performClick();

        // Exactly one row shows a single confirm produced a single save.
        assertTrue("a Custom row is saved", waitFor(() -> custom().size() == 1));
        SkinItem row = custom().get(0);
        assertEquals("Red One", row.getName());
        assertEquals("Steve", row.getModel());
        // The skin PNG sits under files/saved_skins with the row's file name; the select-mode
        // delete must remove this same file.
        File png = new File(main.getFilesDir(), "saved_skins/" + row.getFileName() + ".png");
        assertTrue(png.exists());
        assertTrue("the list shows it", waitFor(() -> fragment.getAdapterMySkins().items.size() == 1 && fragment.getRecyclerView().isShown()));
        // navSkinPacksCount shows the count as text: "1" after the save here, "0" after the delete
        // below.
        assertTrue("the drawer counter follows", waitFor(() -> "1".contentEquals(main.navSkinPacksCount.getText())));

        // select mode, tap the skin: deleted with its files
        shadow.clickMenuItem(R.id.select);
        idle();
        // Returns null if row 0 is not bound yet; this relies on the earlier wait for a shown list
        // with one item.
        View cell = fragment.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        cell.performClick();
        assertTrue("the row is deleted", waitFor(() -> custom().isEmpty()));
        assertTrue(waitFor(() -> !png.exists()));
        assertTrue(waitFor(() -> fragment.getAdapterMySkins().items.isEmpty() && "0".contentEquals(main.navSkinPacksCount.getText())));
        // Ends the activity in lifecycle order before stopServer runs.
        controller.pause().stop().destroy();
    }

    @Test
    public void savedSkinsNewestFirstFavouriteDetailsDeleteOneAndAll() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Gallery copies live in PixelCloset(demo) under the public Pictures folder; deletes are
        // checked here as well as in app files.
        File gallery = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "PixelCloset(demo)");
        gallery.mkdirs();
        // Three saved skins: webIds 101 to 103 and save times 1000, 2000 and 3000, so newest first
        // puts Saved3 ahead.
        for (int i = 1; i <= 3; i++) {
            SkinItem item = new SkinItem();
            item.setName("Saved" + i);
            item.setWebId(100 + i);
            item.setSaved(1);
            item.setSaveTime(1000L * i);
            // Room refuses queries on the main thread by default, which is the test thread here,
            // so the insert goes through off().
            off(() -> App.roomDb.skinItemDao().insertSkinItem(item));
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // The file stem joins name and webId, e.g. "Saved3" and 103 give Saved3_103, the stem
            // the later existence checks use.
            app.skin.storage.SkinImageStorage.saveSkinBitmap(context, bitmap, "Saved" + i + "_" + (100 + i));
            // A blue 64x64 PNG as the gallery copy that deleting must also remove.
            java.nio.file.Files.write(new File(gallery, "Saved" + i + "_" + (100 + i) + ".png").toPath(), png(64, 64, Color.BLUE));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.onNavigationItemSelected(main.binding.spinner.getMenu().findItem(R.id.nav_pick_skins));
        idle();
        QuariRoFragment fragment = (QuariRoFragment) main.getSupportFragmentManager().findFragmentByTag("FragmentQuariRo");
        assertTrue("the saved list shows three skins", waitFor(() -> fragment.adapter.items.size() == 3 && fragment.recyclerView.isShown()));
        // Saved3 has the largest save time, 3000, so index 0 holds it.
        assertEquals("newest first", "Saved3", ((SkinItem) fragment.adapter.items.get(0)).getName());

        // heart on the newest: a favourite row; tap on it: details with the list
        waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((adapters.MySkinsAdapter.SkinHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0)).heart.performClick();
        // One row from query 10 means the heart added exactly one favourite.
        assertTrue("favourite saved", waitFor(() -> favourites() == 1));
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Details is started for a result; the intent carries all three saved skins as a
        // parcelable list under listOfSkins.
        ShadowActivity.IntentForResult details = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(com.welrator.skinland.activity_details.DetailsActivity.class.getName(), details.intent.getComponent().getClassName());
        assertEquals(3, details.intent.getParcelableArrayListExtra("listOfSkins").size());

        // select mode, tap the newest: both copies gone, the row keeps its favourite but not its saved mark
        Shadows.shadowOf(main).clickMenuItem(R.id.select);
        idle();
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Deleting Saved3 leaves 3 - 1 = 2 items.
        assertTrue("list follows", waitFor(() -> fragment.adapter.items.size() == 2));
        assertFalse(new File(gallery, "Saved3_103.png").exists());
        assertFalse(new File(context.getFilesDir(), "saved_skins/Saved3_103.png").exists());
        // Query 15 returns the two remaining saved rows, while favourites() still counting 1 shows
        // the deleted skin's row was kept.
        assertEquals(2, rows(15).size());
        assertEquals(1, favourites());

        // delete all, confirmed
        Shadows.shadowOf(main).clickMenuItem(R.id.complete);
        // The complete item opens a confirmation AlertDialog; getLatestDialog below returns it,
        // and its positive button runs the delete-all.
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // infoLayout must be shown once both the table and the adapter are empty.
        assertTrue("no saved skins left", waitFor(() -> rows(15).isEmpty() && fragment.adapter.items.isEmpty() && ((app.ui.binding.SwipeRendererBinding) fragment.binding).infoLayout.isShown()));
        // One gallery copy and one app copy from different rows are checked, so both storage
        // places are covered.
        assertFalse(new File(gallery, "Saved1_101.png").exists());
        assertFalse(new File(context.getFilesDir(), "saved_skins/Saved2_102.png").exists());
        controller.pause().stop().destroy();
    }

    @Test
    public void pickFromAnotherAppReturnsThePng() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        SkinItem saved = new SkinItem();
        saved.setName("Older");
        saved.setWebId(7);
        saved.setSaved(1);
        saved.setSaveTime(1000L);
        off(() -> App.roomDb.skinItemDao().insertSkinItem(saved));
        app.skin.storage.SkinImageStorage.saveSkinBitmap(context, android.graphics.BitmapFactory.decodeByteArray(png(64, 64, Color.BLUE), 0, png(64, 64, Color.BLUE).length), "Older_7");
        byte[] mine = png(64, 64, Color.GREEN);
        // get() runs on off()'s worker and waits for the returned future, so its work is done
        // before the pick activity starts.
        off(() -> android.support.v4.media.session.a.p(context, false, android.graphics.BitmapFactory.decodeByteArray(mine, 0, mine.length), "Steve", "Mine", 0).get());

        // Registers GalleryProvider under the authority "media", so content URIs with that
        // authority are served by it.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // as most apps send it: resolved through the manifest's filter
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/png").addCategory(Intent.CATEGORY_OPENABLE);
        // Resolution goes through the app's manifest filters; the first match must be
        // QuariRoActivity.
        List<android.content.pm.ResolveInfo> found = context.getPackageManager().queryIntentActivities(pick, 0);
        assertEquals(com.welrator.skinland.activity_pick.QuariRoActivity.class.getName(), found.get(0).activityInfo.name);
        // Makes the intent explicit for the resolved class before building the activity with it.
        pick.setClassName(context, found.get(0).activityInfo.name);
        ActivityController<com.welrator.skinland.activity_pick.QuariRoActivity> controller = Robolectric.buildActivity(com.welrator.skinland.activity_pick.QuariRoActivity.class, pick).setup();
        com.welrator.skinland.activity_pick.QuariRoActivity activity = controller.get();
        QuariRoFragment fragment = (QuariRoFragment) activity.getSupportFragmentManager().findFragmentByTag("FragmentQuariRo");
        assertTrue("saved and custom skins are listed", waitFor(() -> fragment.adapter.items.size() == 2 && fragment.recyclerView.isShown()));
        waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The test data does not fix the order of the two items, so the index of Mine is chosen by
        // name: 0 if it leads, else 1.
        int at = "Mine".equals(((SkinItem) fragment.adapter.items.get(0)).getName()) ? 0 : 1;
        fragment.recyclerView.findViewHolderForAdapterPosition(at).itemView.performClick();
        // Tapping an item in this activity sets a result and finishes.
        assertTrue("the picker finishes", waitFor(activity::isFinishing));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The URI is read back through the content resolver, so whichever provider serves it must
        // return the chosen PNG.
        Uri uri = shadow.getResultIntent().getData();
        assertEquals("content", uri.getScheme());
        Bitmap returned;
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
            returned = android.graphics.BitmapFactory.decodeStream(in);
        }
        assertEquals(64, returned.getWidth());
        // Green at (10,10) shows the custom skin came back, not the blue saved one.
        assertEquals(Color.GREEN, returned.getPixel(10, 10));
        controller.destroy();
    }

    @Test
    public void editCustomSkinFromDetails() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        byte[] mine = png(64, 64, Color.GREEN);
        off(() -> android.support.v4.media.session.a.p(context, false, android.graphics.BitmapFactory.decodeByteArray(mine, 0, mine.length), "Steve", "Before", 0).get());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.onNavigationItemSelected(main.binding.spinner.getMenu().findItem(R.id.nav_my_skins));
        // item taps only show the demo notice until the consent check has run
        assertTrue(waitFor(() -> !com.bumptech.glide.d_2.a_3));
        MySkinsFragment list = (MySkinsFragment) main.getSupportFragmentManager().findFragmentByTag("MySkinsFragment");
        assertTrue(waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(0) != null));
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The details intent is captured rather than launched, then started by hand below so the
        // test holds its controller.
        Intent open = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<com.welrator.skinland.activity_details.DetailsActivity> details = Robolectric.buildActivity(com.welrator.skinland.activity_details.DetailsActivity.class, open).setup();
        com.welrator.skinland.activity_details.DetailsActivity activity = details.get();
        idle();
        // The edit menu item is expected to open SkinEditDialog under the tag EditDialog.
        Shadows.shadowOf(activity).clickMenuItem(R.id.edit);
        idle();
        app.events.SkinEditDialog edit = (app.events.SkinEditDialog) activity.getSupportFragmentManager().findFragmentByTag("EditDialog");
        edit.nameInput.setText("After");
        // The switch to Alex is checked on the saved row's model below.
        edit.alexToggle.performClick();
        edit.saveButton.performClick();
        // Polls until the only custom row carries the new name.
        assertTrue(waitFor(() -> "After".equals(custom().get(0).getName())));

        SkinItem row = custom().get(0);
        assertEquals("Alex", row.getModel());
        // The edit also writes a _preview.png beside the skin file; its width must equal
        // skin_edit_preview_size in pixels, within 1.
        Bitmap head = android.graphics.BitmapFactory.decodeFile(new File(context.getFilesDir(), "saved_skins/" + row.getFileName() + "_preview.png").getPath());
        assertEquals(activity.getResources().getDimension(R.dimen.skin_edit_preview_size), head.getWidth(), 1f);
        // Searches every TextView in the window, since the test does not hold the id of the view
        // that shows the name.
        assertTrue("the details page shows the new name", waitFor(() -> hasText(activity.getWindow().getDecorView(), "After")));
        details.destroy();
        controller.destroy();
    }

    /**
     * Depth-first walk of the view tree: true at the first TextView whose text equals text
     * exactly, false once every branch is exhausted.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The device's media store as far as the gallery copy needs it: rows are files in the cache folder. */
    public static class GalleryProvider extends android.content.ContentProvider {
        /**
         * Last id handed out by insert; it starts at 0, so the first insert yields 1.
         */
        private int next;

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) {
            // The URI passed in with /1 appended on the first call, /2 on the next, and so on.
            return android.content.ContentUris.withAppendedId(uri, ++next);
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Maps a row URI to the cache file media_<id>, e.g. id 1 gives media_1; parseMode("w")
            // adds create and truncate, so writing creates the file, while reading a missing one
            // throws FileNotFoundException.
            File file = new File(getContext().getCacheDir(), "media_" + uri.getLastPathSegment());
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Reports one row changed for any update, so a caller that checks the count sees success.
         */
        @Override public int update(Uri uri, android.content.ContentValues values, String where, String[] args) { return 1; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        /**
         * Every URI reports image/png.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
    }

    private static int favourites() throws Exception {
        return rows(10).size();
    }

    private static <T> T off(java.util.concurrent.Callable<T> job) throws Exception {
        java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            // Future.get waits for the job and rethrows its failure wrapped in ExecutionException.
            return worker.submit(job).get();
        } finally {
            // A fresh executor per call is shut down even when the job fails, so no worker thread
            // outlives the call.
            worker.shutdown();
        }
    }

    @Test
    public void addSkinRefusesANameOfOneCharacter() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.onNavigationItemSelected(main.binding.spinner.getMenu().findItem(R.id.nav_my_skins));
        // item taps only show the demo notice until the consent check has run
        assertTrue(waitFor(() -> !com.bumptech.glide.d_2.a_3));
        MySkinsFragment fragment = (MySkinsFragment) main.getSupportFragmentManager().findFragmentByTag("MySkinsFragment");
        Uri picked = Uri.parse("content://picker/one.png");
        Shadows.shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(64, 64, Color.RED)));
        // what cameraLauncher hands its callback when the picker answers
        new app.fragments.SkinItemListener(fragment, 1).onResult(new androidx.activity.result.ActivityResult(Activity.RESULT_OK, new Intent().setData(picked)));
        assertTrue(waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("AddMySkinDialog") != null));
        AddSkinDialog dialog = (AddSkinDialog) fragment.getChildFragmentManager().findFragmentByTag("AddMySkinDialog");
        assertEquals("an opaque skin preselects Steve", Boolean.FALSE, dialog.viewModel.isAlex().getValue());
        dialog.nameInput.setText("e\u0301");   // two chars in Java, one on screen
        dialog.confirmButton.performClick();
        idle();
        // Still added, because a refused confirm does not dismiss the dialog.
        assertTrue("the dialog stays open", dialog.isAdded());
        assertEquals(main.getString(R.string.name_too_short), dialog.hintText.getText().toString());
        // Gives any background save 300 ms to land before proving that nothing was written.
        Thread.sleep(300);
        assertTrue("nothing is saved", custom().isEmpty());
        controller.destroy();
    }

    /** A 64x64 skin whose arms are 3 pixels wide: the fourth column of the right arm is clear. */
    private static byte[] slimArms() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Everything else stays opaque red, so the only clear pixels are (50,16), (50,19) and
        // (51,19).
        bitmap.setPixel(50, 16, Color.TRANSPARENT);
        bitmap.setPixel(51, 19, Color.TRANSPARENT);
        bitmap.setPixel(50, 19, Color.TRANSPARENT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the clear pixels survive the encoding.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static List<SkinItem> custom() throws Exception {
        return rows(8);
    }

    /** A list query of the app's SkinQueryFunction, run off the main thread as the app runs it. */
    @SuppressWarnings("unchecked")
    private static List<SkinItem> rows(int query) throws Exception {
        // The cast is unchecked: a function returning another type fails only when an element is
        // read as a SkinItem.
        return off(() -> (List<SkinItem>) androidx.room.util.DBUtil.performBlocking(App.roomDb, true, false, new app.skins.SkinQueryFunction(query)));
    }

    private static byte[] png(int w, int h, int color) {
        // A single-colour image encoded losslessly, used both as a file body and as decoder input.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without advancing its clock.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Unlike BooleanSupplier, ok() may throw, so database polls can be passed as lambdas.
     */
    interface Check { boolean ok() throws Exception; }

    private static boolean waitFor(Check condition) throws Exception {
        // Up to 600 rounds, each advancing the main looper 200 ms and running what falls due, then
        // checking, then sleeping 50 ms for worker threads: at least 30 s of real time before it
        // returns false.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.ok()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
