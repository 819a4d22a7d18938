/*
 * Robolectric tests for the app's Room database, opened the way the app opens it and stored in the
 * static App.roomDb so tearDown can close it. Every query runs on one worker thread through off(),
 * and reads go through DBUtil.performBlocking with a SkinQueryFunction. The tests check three
 * things: a fresh file's tables and its single pack, that a version-1 file and the legacy
 * favourites helper are merged by the registered migration, and that favourites come back ordered
 * by the time given to updateFavorites.
 */
package com.welrator.skinland.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.favorites.FavoritesDbHelper;
import app.skin.data.MigrationCallback;
import app.skin.model.NorvaTra;
import app.skin.model.SkinItem;
import app.skins.SkinQueryFunction;

import com.welrator.skinland.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomDbTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        // Each test gets a fresh App.executor, because the first test shuts it down.
        App.executor = Executors.newSingleThreadExecutor();
    }

    @After
    public void tearDown() {
        // App.roomDb is static and is set only by build(), so it is null-checked before closing.
        if (App.roomDb != null) App.roomDb.close();
        // shutdownNow interrupts a job that is still running after off() has timed out.
        worker.shutdownNow();
    }

    // As App.onCreate builds it: legacy favourites helper, callback, migration 1 -> 2.
    private RoomDb build() {
        App.addToFavChannel = new FavoritesDbHelper(ctx, "AddtoFav", null, 4);
        RoomDatabase.Builder<RoomDb> builder = Room.databaseBuilder(ctx, RoomDb.class, "app-database");
        builder.addCallback(new MigrationCallback(ctx));
        builder.addMigrations(RoomDb.version);
        App.roomDb = builder.build();
        return App.roomDb;
    }

    // Database work runs off the main thread, as in the app.
    private <T> T off(Callable<T> job) throws Exception {
        // The 20-second limit makes a hung query fail with TimeoutException instead of stalling
        // the run.
        return worker.submit(job).get(20, TimeUnit.SECONDS);
    }

    private List<String> names(List<SkinItem> items) {
        List<String> out = new ArrayList<>();
        // Each item becomes "webId:name", for example 20 and "twenty" give "20:twenty", so whole
        // lists can be compared in order with assertEquals.
        for (SkinItem item : items) out.add(item.getWebId() + ":" + item.getName());
        return out;
    }

    @Test
    public void freshDatabaseHasTablesAndFirstPack() throws Exception {
        RoomDb db = build();
        List<String> tables = off(() -> DBUtil.performBlocking(db, true, false, conn -> {
            List<String> found = new ArrayList<>();
            androidx.sqlite.SQLiteStatement st = conn.prepare("SELECT name FROM sqlite_master WHERE type = 'table'");
            while (st.step()) found.add(st.getText(0));
            st.close();
            return found;
        }));
        // containsAll lets extra tables, such as SQLite's or Room's own bookkeeping ones, pass the
        // check.
        assertTrue(tables.containsAll(Arrays.asList("skinItems", "skinPacks", "norvaTraSkins", "prompts", "complaints", "uploads")));
        App.executor.shutdown();
        // Shutting down and awaiting termination lets every task already given to App.executor
        // finish before the pack is read.
        App.executor.awaitTermination(10, TimeUnit.SECONDS);
        List<NorvaTra> packs = off(() -> (List<NorvaTra>) DBUtil.performBlocking(db, true, false, new SkinQueryFunction(17)));
        assertEquals(1, packs.size());
        assertEquals(1, packs.get(0).getId());
        assertEquals("My NorvaTra", packs.get(0).getName());
    }

    @Test
    public void migrationCarriesLegacyFavouritesOver() throws Exception {
        SQLiteDatabase fav = new FavoritesDbHelper(ctx, "AddtoFav", null, 4).getWritableDatabase();
        // Row 10 exists only in the legacy helper, and row 20 is also written to skinsData below.
        fav.execSQL("INSERT INTO favorites (id, nikName, model, version, imgModel, imgPreview, views, uploads, favorite, addTime) VALUES ('10', 'ten', 'Alex', '1', 'm10', 'p10', '5', '1', '2', 100)");
        fav.execSQL("INSERT INTO favorites (id, nikName, model, version, imgModel, imgPreview, views, uploads, favorite, addTime) VALUES ('20', 'twenty', 'Steve', '1', 'm20', 'p20', '6', '1', '3', 200)");
        fav.close();
        // This hand-made file sits at the path Room opens and is marked version 1, so build() must
        // run the registered migration on it.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("app-database"), null);
        v1.execSQL("CREATE TABLE skinsData (id TEXT PRIMARY KEY, nikName TEXT, model TEXT, version TEXT, imgModel TEXT, imgPreview TEXT, views TEXT, uploads TEXT, favorite TEXT, addTime INTEGER)");
        v1.execSQL("CREATE TABLE savedSkins (id INTEGER PRIMARY KEY, name TEXT, addTime INTEGER)");
        v1.execSQL("INSERT INTO skinsData VALUES ('20', 'twenty', 'Steve', '1', 'm20', 'p20', '6', '1', '3', 200)");
        v1.execSQL("INSERT INTO skinsData VALUES ('30', 'thirty', 'Alex', '1', 'm30', 'p30', '7', '1', '4', 300)");
        v1.execSQL("INSERT INTO savedSkins VALUES (20, 'twenty_20', 1700000000)");
        v1.setVersion(1);
        v1.close();

        RoomDb db = build();
        List<SkinItem> favourites = off(() -> (List<SkinItem>) DBUtil.performBlocking(db, true, false, new SkinQueryFunction(10)));
        // 20 comes before 10 because its addTime of 200 is newer than 100, and 20 appears once
        // even though it is in both sources.
        assertEquals(Arrays.asList("20:twenty", "10:ten"), names(favourites));
        // The file name of skin 20 comes from the savedSkins row with id 20.
        assertEquals("twenty_20", favourites.get(0).getFileName());
        List<SkinItem> saved = off(() -> (List<SkinItem>) DBUtil.performBlocking(db, true, false, new SkinQueryFunction(15)));
        assertEquals(Arrays.asList("20:twenty", "30:thirty"), names(saved));
    }

    @Test
    public void favouritesListIsNewestFirst() throws Exception {
        RoomDb db = build();
        List<SkinItem> favourites = off(() -> {
            for (int webId : new int[]{1, 2, 3}) {
                SkinItem item = new SkinItem();
                item.setWebId(webId);
                item.setName("skin" + webId);
                long id = db.skinItemDao().insertSkinItem(item);
                // Skin 2 is never marked as a favourite. Skins 1 and 3 get times 1000 and 3000, so
                // skin 3 comes first and skin 2 is absent.
                if (webId != 2) db.skinItemDao().updateFavorites(java.util.Collections.singleton((int) id), true, 1000L * webId);
            }
            return (List<SkinItem>) DBUtil.performBlocking(db, true, false, new SkinQueryFunction(10));
        });
        assertEquals(Arrays.asList("3:skin3", "1:skin1"), names(favourites));
    }
}
