/*
 * Covers skin packs end to end under Robolectric, against a StubServer started for each test,
 * checking results both in views and directly in the Room database through raw SQL. Tests reach a
 * skin's save sheet through the main grid and its details page, or seed packs on a worker thread
 * as the save sheet's tasks do, then drive the drawer's pack list, the pack screen and its export.
 * Native graphics mode lets exported PNGs decode into real pixels for comparison. waitFor polls
 * with sleeps and main-looper idling and fails the test if its condition never holds; the rule
 * tests instead wait a fixed time and then check that nothing changed.
 */
package com.welrator.skinland.activity_norvatra;

import static com.welrator.skinland.ViewTrees.findGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.skinland.App;
import com.welrator.skinland.R;
import com.welrator.skinland.activity_details.DetailsActivity;
import com.welrator.skinland.activity_main.MainActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.dialogs.EditNameDialog;
import app.events.ReasonDialog;
import app.events.SkinSaveSheet;
import app.listing.PhotoClickListener;
import app.packs.SkinPacksFragment;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinItemSaver;
import app.skin.model.NorvaTra;
import app.skin.model.SkinItem;
import callback.CallbackResult;
import dbutil.DbUtil;
import queries.DaoCallFunction;
import app.ui.skin.SkinFragment;
import server.StubServer;

/** Issue 7: skin packs from the save sheet, the drawer's pack list, the pack screen and export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacksJobsTest {
    /**
     * Its skins list is read to find a web skin's counters and served PNG, and edited to change
     * the stats a refresh fetches.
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
    }

    /** The save sheet's spinner entry "new pack" creates a pack, and the skin goes into it. */
    @Test
    public void newPackFromTheSaveSheetHoldsTheSkin() throws Exception {
        // The spinner entry whose item id is 0 stands for a new pack; choosing it opens the naming
        // dialog, and the named pack must then receive the skin.
        SkinSaveSheet sheet = openSaveSheet(startMain());
        // The loop keeps the last entry with id 0; -1 remains when there is none.
        int newEntry = -1;
        for (int i = 0; i < sheet.spinnerAdapter.getCount(); i++) {
            if (sheet.spinnerAdapter.getItem(i).getId() == 0) newEntry = i;
        }
        sheet.spinner.setSelection(newEntry);
        ShadowLooper.idleMainLooper();
        ReasonDialog dialog = (ReasonDialog) waitForTag(sheet.getParentFragmentManager(), "DialogNewNorvatra");
        dialog.descriptionInput.setText("Blue ones");
        dialog.submitButton.performClick();
        // App.norvaTraId carries the id of the pack just created; it must be above 1 because pack
        // 1 already exists at start, as firstPackIsNeverDeleted relies on.
        waitFor(() -> App.norvaTraId.getValue() != null && App.norvaTraId.getValue() > 1);
        int packId = App.norvaTraId.getValue();
        // The sheet must switch to the new pack before the save button is pressed, or the skin
        // would go elsewhere.
        waitFor(() -> sheet.mode == packId);
        StubServer.Skin web = server.skins.stream().filter(x -> x.id == sheet.getSkinItem().getWebIdInt()).findFirst().get();
        // The server's uploads counter for this skin is read before saving; the save must raise it
        // by exactly one.
        int downloads = web.uploads;
        sheet.getBinding().secondaryButton.performClick();
        // The link row and the server counter are checked in one poll because both finish
        // asynchronously.
        waitFor(() -> count("SELECT COUNT(*) FROM norvaTraSkins WHERE norvaTraId = ?", packId) == 1 && web.uploads == downloads + 1);
        assertEquals("Blue ones", text("SELECT name FROM skinPacks WHERE id = ?", packId));
    }

    /** The drawer's pack list shows each pack with its count and previews, opens and deletes a pack. */
    @Test
    public void drawerPackListShowsOpensAndDeletesPacks() throws Exception {
        // The pack row must show its name, "skins: 2" and previews only for its two skins, open
        // the pack screen with its id and disappear, along with its database row, after a
        // confirmed delete.
        MainActivity main = startMain();
        // Two skins taken from the loaded catalog become the pack's contents.
        int packId = seedPack("Blue ones", catalogSkins(main, 2));
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_skins_packs));
        SkinPacksFragment packs = (SkinPacksFragment) waitForFragment(main, SkinPacksFragment.class);
        // A one-element array lets the lambda hand back the row it found, since captured locals
        // must be effectively final.
        PhotoClickListener[] row = new PhotoClickListener[1];
        // With two skins, the preview at index 1 must have an image and the one at index 2 none.
        waitFor(() -> (row[0] = rowOf(packs, packId)) != null && row[0].itemView.isShown() && "skins: 2".equals(row[0].count.getText().toString())
                && row[0].previews[1].getDrawable() != null && row[0].previews[2].getDrawable() == null);
        assertEquals("Blue ones", row[0].name.getText().toString());

        row[0].itemView.performClick();
        // The pack screen is started for a result, so it is read from the for-result queue.
        Intent open = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(NorvaTraActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(packId, open.getIntExtra("packId", 0));

        // The delete asks first; confirm presses the positive button.
        row[0].deleteButton.performClick();
        confirm();
        waitFor(() -> count("SELECT COUNT(*) FROM skinPacks WHERE id = ?", packId) == 0 && rowOf(packs, packId) == null);
    }

    /** The pack screen shows the pack's skins; rename, remove a skin, refresh stats, open details, clear. */
    @Test
    public void packScreenRenamesRemovesRefreshesOpensAndClears() throws Exception {
        // On the pack screen: rename through the edit dialog, remove one skin in remove mode,
        // refresh a skin's stats from the server, open a skin's details and finally clear the
        // pack.
        MainActivity main = startMain();
        List<SkinItem> skins = catalogSkins(main, 3);
        int packId = seedPack("Blue ones", skins);
        Intent intent = new Intent(main, NorvaTraActivity.class).putExtra("packId", packId).putExtra("packName", "Blue ones");
        NorvaTraActivity pack = Robolectric.buildActivity(NorvaTraActivity.class, intent).setup().get();
        // Items, laid-out children and visibility are waited for together so later clicks find
        // real views.
        waitFor(() -> pack.adapter.items.size() == 3 && pack.recyclerView.getChildCount() == 3 && pack.recyclerView.isShown());

        // The new name must reach both the database row and the view model.
        pack.onOptionsItemSelected(new RoboMenuItem(R.id.mm_edit_pack));
        EditNameDialog edit = (EditNameDialog) waitForTag(pack.getSupportFragmentManager(), "DialogEditName");
        edit.nameInput.setText("Greens");
        edit.binding.actionButton.performClick();
        waitFor(() -> "Greens".equals(text("SELECT name FROM skinPacks WHERE id = ?", packId)) && "Greens".equals(pack.viewModel.packName));

        // In remove mode a tap on a skin removes it from the pack, leaving two links and two
        // items.
        pack.onOptionsItemSelected(new RoboMenuItem(R.id.mm_remove_skin));
        ShadowLooper.idleMainLooper();
        pack.recyclerView.getChildAt(0).performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM norvaTraSkins WHERE norvaTraId = ?", packId) == 2 && pack.adapter.items.size() == 2);
        // Leaving remove mode makes the later tap open details instead of removing another skin.
        pack.onOptionsItemSelected(new RoboMenuItem(R.id.bm_cancel));
        ShadowLooper.idleMainLooper();

        // The server's view count for the first remaining skin becomes 4321, and the refresh must
        // copy it into the local skinItems row.
        SkinItem kept = (SkinItem) pack.adapter.items.get(0);
        server.skins.stream().filter(s -> s.id == kept.getWebIdInt()).forEach(s -> s.views = 4321);
        pack.swipeRefreshLayout.setRefreshing(true);
        // The refresh callback is called directly because setRefreshing(true) alone does not
        // notify it.
        pack.refreshCallback.onRefresh();
        waitFor(() -> count("SELECT views FROM skinItems WHERE webId = ?", kept.getWebIdInt()) == 4321);

        // Outside remove mode the same tap starts details for a result.
        pack.recyclerView.getChildAt(0).performClick();
        Intent details = Shadows.shadowOf(pack).getNextStartedActivityForResult().intent;
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Details opened from a pack carry hide_download_btn as true.
        assertTrue(details.getBooleanExtra("hide_download_btn", false));

        // Clearing the pack must remove all of its links and show the empty footer instead of the
        // list.
        pack.onOptionsItemSelected(new RoboMenuItem(R.id.mm_remove_pack));
        confirm();
        waitFor(() -> count("SELECT COUNT(*) FROM norvaTraSkins WHERE norvaTraId = ?", packId) == 0 && pack.adapter.items.isEmpty()
                && ((app.ui.binding.MainScreenContentBinding) pack.binding).footerLayout.isShown() && !pack.recyclerView.isShown());
        // The pack's own row must survive the clearing.
        assertEquals(1, count("SELECT COUNT(*) FROM skinPacks WHERE id = ?", packId));
    }

    /** Exporting a pack of two skins shares a zip with manifest, skins.json, language file and the textures. */
    @Test
    public void exportZipsBothSkinsAndSharesTheArchive() throws Exception {
        // Exporting two skins must share, through the app's file provider, a zip holding a
        // manifest with format_version 1, skins.json, an en_US language file and one PNG per skin
        // with the served pixels.
        MainActivity main = startMain();
        List<SkinItem> skins = catalogSkins(main, 2);
        int packId = seedPack("Blue ones", skins);
        Intent intent = new Intent(main, NorvaTraActivity.class).putExtra("packId", packId).putExtra("packName", "Blue ones");
        NorvaTraActivity pack = Robolectric.buildActivity(NorvaTraActivity.class, intent).setup().get();
        // The export button is clicked only after both skins are loaded.
        waitFor(() -> pack.adapter.items.size() == 2 && pack.binding.actionButton.isShown());
        pack.binding.actionButton.performClick();
        // The share is started from a worker, so the started intent is polled and kept in an array
        // slot the lambda can write.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = Shadows.shadowOf(pack).getNextStartedActivity()) != null);
        // The started intent is a chooser; the actual send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.welrator.skinland.provider", uri.getAuthority());

        // The zip is looked up in the app's downloads folder by the URI's last path segment.
        File zip = new File(pack.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), uri.getLastPathSegment());
        java.util.Map<String, byte[]> entries = new java.util.HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // A leading slash is stripped from each entry name, so "/skins.json" and "skins.json"
            // are looked up alike.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e.getName().replaceFirst("^/", ""), in.readAllBytes());
        }
        assertTrue(entries.keySet().toString(), new String(entries.get("manifest.json")).contains("\"format_version\":1"));
        String skinsJson = new String(entries.get("skins.json"));
        String lang = new String(entries.get("texts/en_US.lang"));
        // Skin index i follows the adapter's order: skin_0 is the first item, skin_1 the second.
        List<SkinItem> order = new ArrayList<>(pack.adapter.items);
        for (int i = 0; i < 2; i++) {
            SkinItem item = order.get(i);
            // An Alex model must use the slim humanoid geometry, any other model the regular one.
            String geometry = "Alex".equals(item.getModel()) ? "geometry.humanoid.customSlim" : "geometry.humanoid.custom";
            assertTrue(skinsJson, skinsJson.contains("\"localization_name\":\"skin_" + i + "\",\"geometry\":\"" + geometry + "\",\"texture\":\"skin_" + i + ".png\""));
            assertTrue(lang, lang.contains(".skin_" + i + "=" + item.getName()));
            Bitmap png = BitmapFactory.decodeByteArray(entries.get("skin_" + i + ".png"), 0, entries.get("skin_" + i + ".png").length);
            byte[] served = server.skins.stream().filter(s -> s.id == item.getWebIdInt()).findFirst().get().png;
            // One decoded pixel at (8, 8) is compared instead of the file bytes, so a re-encoded
            // PNG still matches the served texture.
            assertEquals(BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(8, 8), png.getPixel(8, 8));
        }
    }

    /** Rule: a name that is blank after trimming creates no pack and leaves the dialog open. */
    @Test
    public void blankPackNameCreatesNoPack() throws Exception {
        // Three spaces trim to an empty name, so no pack may be created and the dialog must stay
        // open.
        MainActivity main = startMain();
        ReasonDialog dialog = new ReasonDialog();
        dialog.show(main.getSupportFragmentManager(), "DialogNewNorvatra");
        ShadowLooper.idleMainLooper();
        dialog.descriptionInput.setText("   ");
        dialog.submitButton.performClick();
        // 20 rounds of 25 ms give any asynchronous insert about half a second to appear.
        for (int i = 0; i < 20; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        // Only the first pack may exist, so exactly one row has an id above 0.
        assertEquals(1, count("SELECT COUNT(*) FROM skinPacks WHERE id > ?", 0));
        assertTrue(dialog.getDialog().isShowing());
    }

    /** Rule: a pack of 200 skins takes no more; the sheet says so with the count. */
    @Test
    public void fullPackTakesNoMoreSkins() throws Exception {
        // With a pack already at 200 skins, saving must be refused with a toast ending in
        // "(200/200)" and leave the pack at 200.
        MainActivity main = startMain();
        SkinSaveSheet sheet = openSaveSheet(main);
        // A catalog skin other than the sheet's own is used to fill the pack.
        SkinItem other = catalogSkins(main, 3).stream().filter(x -> x.getWebIdInt() != sheet.getSkinItem().getWebIdInt()).findFirst().get();
        // The pack is filled with 200 copies of one skin; the later count of 200 expects each copy
        // to be saved as its own row.
        int packId = seedPack("Full", java.util.Collections.nCopies(200, other));
        waitFor(() -> sheet.spinnerAdapter.getPositionForId(packId) >= 0);
        sheet.spinner.setSelection(sheet.spinnerAdapter.getPositionForId(packId));
        waitFor(() -> sheet.mode == packId && sheet.getDialogViewModel().norvaTraCount == 200);
        sheet.getBinding().secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        // The toast's text is also the assertion message, so a failure shows what it said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("(200/200)"));
        for (int i = 0; i < 20; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        // The count is read after a fixed wait so any late save would already show up.
        assertEquals(200, count("SELECT COUNT(*) FROM norvaTraSkins WHERE norvaTraId = ?", packId));
    }

    /** Rule: the first pack is never deleted from the pack list. */
    @Test
    public void firstPackIsNeverDeleted() throws Exception {
        // Confirming a delete on the pack with id 1 must leave it in the database.
        MainActivity main = startMain();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_skins_packs));
        SkinPacksFragment packs = (SkinPacksFragment) waitForFragment(main, SkinPacksFragment.class);
        PhotoClickListener[] row = new PhotoClickListener[1];
        // Pack 1 exists from the start, so its row only has to be bound.
        waitFor(() -> (row[0] = rowOf(packs, 1)) != null);
        row[0].deleteButton.performClick();
        confirm();
        for (int i = 0; i < 20; i++) { Thread.sleep(25); ShadowLooper.idleMainLooper(); }
        assertEquals(1, count("SELECT COUNT(*) FROM skinPacks WHERE id = ?", 1));
    }

    /**
     * Idling first lets the confirmation dialog show, so getLatestDialog returns it and not an
     * earlier one.
     */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the save sheet of the first catalog skin: a tap on the grid, then the details page's save button. */
    private SkinSaveSheet openSaveSheet(MainActivity main) throws InterruptedException {
        // canScrollVertically(1) holds once the grid has laid out more content than fits, so its
        // first child is a real cell.
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> (grid[0] = findGrid(main.getWindow().getDecorView())) != null && grid[0].canScrollVertically(1));
        clickFirst(grid[0].getChildAt(0));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, next).setup().get();
        SkinFragment page = (SkinFragment) waitForFragment(details, SkinFragment.class);
        page.binding.primaryButton.performClick();
        SkinSaveSheet sheet = (SkinSaveSheet) waitForChild(page, SkinSaveSheet.class);
        // More than one spinner entry means the packs have loaded next to the new-pack entry.
        waitFor(() -> sheet.spinnerAdapter != null && sheet.spinnerAdapter.getCount() > 1);
        return sheet;
    }

    /**
     * Waits for at least three catalog skins because catalogSkins takes up to three, and subList
     * throws when there are fewer.
     */
    private static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> homeList(main) != null && homeList(main).skinsAdapter.items.size() >= 3);
        // The consent flow (stand-in: no consent required) clears the demo mode once per process; the
        // demo mode would answer a tap on a skin with a notice only.
        com.bumptech.glide.d_2.a_3 = false;
        return main;
    }

    /**
     * Returns the first SkinListFragment that already has an adapter, or null.
     */
    private static app.navigation.SkinListFragment homeList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.navigation.SkinListFragment && ((app.navigation.SkinListFragment) f).skinsAdapter != null) return (app.navigation.SkinListFragment) f;
        }
        return null;
    }

    private static List<SkinItem> catalogSkins(MainActivity main, int n) {
        // subList is a view of the adapter's list, so it is copied to stay unchanged when the
        // adapter changes.
        return new ArrayList<>(homeList(main).skinsAdapter.items.subList(0, n));
    }

    /** Creates a pack and adds the skins the way the save sheet's tasks do (off the main thread). */
    private static int seedPack(String name, List<SkinItem> skins) throws Exception {
        // Room refuses main-thread queries unless told otherwise, so creation and saving run on a
        // thread; join makes the id readable when the method returns.
        int[] id = new int[1];
        Thread t = new Thread(() -> {
            NorvaTraDao dao = App.roomDb.getNorvaTraDao();
            NorvaTra pack = NorvaTra.Companion.create(name, RuntimeEnvironment.getApplication());
            // The blocking call returns the inserted row id as a Number, taken as long and
            // narrowed to the int pack id.
            id[0] = (int) ((Number) DbUtil.performBlocking(dao.database, false, true, new DaoCallFunction(dao, 5, pack))).longValue();
            // Each skin is saved into the new pack in list order.
            for (SkinItem s : skins) new SkinItemSaver(s, id[0], new CallbackResult()).invoke(false);
        });
        t.start();
        t.join();
        return id[0];
    }

    /**
     * Only attached children are searched, so a row scrolled off screen or not yet bound gives
     * null.
     */
    private static PhotoClickListener rowOf(SkinPacksFragment packs, int packId) {
        for (int i = 0; i < packs.recyclerView.getChildCount(); i++) {
            PhotoClickListener row = (PhotoClickListener) packs.recyclerView.getChildViewHolder(packs.recyclerView.getChildAt(i));
            if (row.pack != null && row.pack.getId() == packId) return row;
        }
        return null;
    }

    /**
     * Gives the first column of the first row as text, or null when there are no rows; the cursor
     * is closed even if reading fails.
     */
    private static String text(String sql, Object arg) {
        android.database.Cursor c = App.roomDb.getOpenHelper().getReadableDatabase().query(sql, new Object[]{arg});
        try { return c.moveToFirst() ? c.getString(0) : null; } finally { c.close(); }
    }

    /**
     * -1 marks no row or a null value; otherwise the text is parsed, which serves both COUNT
     * queries and the views column.
     */
    private static int count(String sql, Object arg) {
        String v = text(sql, arg);
        return v == null ? -1 : Integer.parseInt(v);
    }

    /**
     * The condition is checked once before any sleep, so one already met costs nothing; otherwise
     * up to 1200 rounds of 25 ms, about 30 s, before assertTrue fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 1200 && !met; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * The last matching fragment wins when there are several.
     */
    private static Fragment waitForFragment(FragmentActivity a, Class<?> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return found[0];
    }

    private static Fragment waitForChild(Fragment parent, Class<?> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The tag is looked up again after the wait, when it has just been found.
     */
    private static Fragment waitForTag(androidx.fragment.app.FragmentManager fm, String tag) throws InterruptedException {
        waitFor(() -> fm.findFragmentByTag(tag) != null);
        return fm.findFragmentByTag(tag);
    }

    /**
     * Depth first: a view with a click listener is clicked and its result returned without
     * searching its children; otherwise children are tried in order until one click succeeds.
     */
    private static boolean clickFirst(View v) {
        if (v.hasOnClickListeners()) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickFirst(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
