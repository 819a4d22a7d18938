package app.skin.data;

import K0.D_2;
import K0.E_2;

import com.welrator.skinland.room.RoomDb_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import P0.g_2;
import P0.h_2;
import P0.i_2;
import P0.j_2;
import X5.l_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

// Creates, drops and validates the tables of the skin database.
public final class SkinDatabaseOpenHelper extends E_2 {
    public final RoomDb_Impl database;

    /**
     * Version 2. The first hash must stay equal to the identity_hash that the create step writes
     * into room_master_table, so change both together.
     */
    public SkinDatabaseOpenHelper(RoomDb_Impl database) {
        super(2,
                "f184619c9b3b3e73b704bbe26b7a4d55",
                "3c4be73ff9b20f6d185f0ad29ddf9448");
        this.database = database;
    }

    /**
     * Builds every table and index. IF NOT EXISTS lets this run over a partly created file without
     * failing.
     */
    @Override
    public final void a(S0.a connection) {
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `skinItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `category` TEXT NOT NULL DEFAULT 'Web', `addTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `fileName` TEXT, `model` TEXT NOT NULL, `imgModel` TEXT, `imgPreview` TEXT, `views` TEXT NOT NULL, `uploads` TEXT NOT NULL, `favorites` TEXT NOT NULL, `inFavs` INTEGER NOT NULL, `saved` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `block` INTEGER NOT NULL)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_web_id` ON `skinItems` (`webId`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_category` ON `skinItems` (`category`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_favorites_time` ON `skinItems` (`inFavs`, `favTime`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_saved_time` ON `skinItems` (`saved`, `saveTime`)");
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `skinPacks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `creatorId` TEXT, `creatorName` TEXT, `createdAt` INTEGER NOT NULL)");
        // Both foreign keys cascade on delete, so removing a pack or a skin also removes its link
        // rows. This happens only while foreign_keys is on for the connection.
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `norvaTraSkins` (`norvaTraId` INTEGER NOT NULL, `skinId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`norvaTraId`, `skinId`), FOREIGN KEY(`norvaTraId`) REFERENCES `skinPacks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`skinId`) REFERENCES `skinItems`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_cross_norvaTraId` ON `norvaTraSkins` (`norvaTraId`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_cross_skinId` ON `norvaTraSkins` (`skinId`)");
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `prompts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL, `model` TEXT NOT NULL)");
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `complaints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skinId` INTEGER NOT NULL, `skinName` TEXT NOT NULL)");
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `uploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `hash` TEXT NOT NULL, `skinName` TEXT NOT NULL)");
        // This unique index rejects a second upload with the same hash and skinName.
        h3.a.g(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `idx_hash_name` ON `uploads` (`hash`, `skinName`)");
        h3.a.g(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single identity row, and OR REPLACE overwrites it rather
        // than failing when run again.
        h3.a.g(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f184619c9b3b3e73b704bbe26b7a4d55')");
    }

    /**
     * Drops every table this helper creates. The indexes go with their tables.
     */
    @Override
    public final void c(S0.a connection) {
        h3.a.g(connection, "DROP TABLE IF EXISTS `skinItems`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `skinPacks`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `norvaTraSkins`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `prompts`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `complaints`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `uploads`");
    }

    @Override
    public final void r(S0.a connection) {
    }

    @Override
    public final void s(S0.a connection) {
        // SQLite leaves foreign keys off on each new connection, so this must run on every open
        // for the norvaTraSkins cascades to apply.
        h3.a.g(connection, "PRAGMA foreign_keys = ON");
        database.o(connection);
    }

    @Override
    public final void t(S0.a connection) {
    }

    @Override
    public final void u(S0.a connection) {
        l2.a.e(connection);
    }

    // Compares each table found on disk with the expected schema.
    @Override
    public final D_2 v(S0.a connection) {
        // Stops at the first table that differs and returns false with both descriptions, so later
        // tables go unchecked. Each expected entry must mirror the CREATE TABLE text above.
        Map skinItemsColumns = new LinkedHashMap();
        // The first argument is the column's position in the primary key, 0 when it is not part of
        // it. The last argument is true for NOT NULL columns.
        skinItemsColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, true));
        skinItemsColumns.put("webId", new g_2(0, 1, "webId", "INTEGER", null, true));
        // The default is compared as literal SQL text, quotes included, so it must match the
        // DEFAULT in CREATE TABLE exactly.
        skinItemsColumns.put("category", new g_2(0, 1, "category", "TEXT", "'Web'", true));
        skinItemsColumns.put("addTime", new g_2(0, 1, "addTime", "INTEGER", null, true));
        skinItemsColumns.put("name", new g_2(0, 1, "name", "TEXT", null, true));
        skinItemsColumns.put("version", new g_2(0, 1, "version", "TEXT", null, false));
        skinItemsColumns.put("fileName", new g_2(0, 1, "fileName", "TEXT", null, false));
        skinItemsColumns.put("model", new g_2(0, 1, "model", "TEXT", null, true));
        skinItemsColumns.put("imgModel", new g_2(0, 1, "imgModel", "TEXT", null, false));
        skinItemsColumns.put("imgPreview", new g_2(0, 1, "imgPreview", "TEXT", null, false));
        skinItemsColumns.put("views", new g_2(0, 1, "views", "TEXT", null, true));
        skinItemsColumns.put("uploads", new g_2(0, 1, "uploads", "TEXT", null, true));
        skinItemsColumns.put("favorites", new g_2(0, 1, "favorites", "TEXT", null, true));
        skinItemsColumns.put("inFavs", new g_2(0, 1, "inFavs", "INTEGER", null, true));
        skinItemsColumns.put("saved", new g_2(0, 1, "saved", "INTEGER", null, true));
        skinItemsColumns.put("saveTime", new g_2(0, 1, "saveTime", "INTEGER", null, true));
        skinItemsColumns.put("favTime", new g_2(0, 1, "favTime", "INTEGER", null, true));
        skinItemsColumns.put("block", new g_2(0, 1, "block", "INTEGER", null, true));
        LinkedHashSet skinItemsForeignKeys = new LinkedHashSet();
        LinkedHashSet skinItemsIndices = new LinkedHashSet();
        // Each index gives its columns and one sort order per column, in the same order.
        skinItemsIndices.add(new i_2("idx_web_id", false, f_2.v("webId"), f_2.v("ASC")));
        skinItemsIndices.add(new i_2("idx_category", false, f_2.v("category"), f_2.v("ASC")));
        skinItemsIndices.add(new i_2("idx_favorites_time", false, l_2.S(new String[]{"inFavs", "favTime"}), l_2.S(new String[]{"ASC", "ASC"})));
        skinItemsIndices.add(new i_2("idx_saved_time", false, l_2.S(new String[]{"saved", "saveTime"}), l_2.S(new String[]{"ASC", "ASC"})));
        j_2 skinItemsExpected = new j_2("skinItems", skinItemsColumns, skinItemsForeignKeys, skinItemsIndices);
        j_2 skinItemsFound = d_2.w(connection, "skinItems");
        if (!skinItemsExpected.equals(skinItemsFound)) {
            return new D_2(false, "skinItems(com.welrator.skinland.models.room.SkinItem).\n Expected:\n" + skinItemsExpected + "\n Found:\n" + skinItemsFound);
        }
        Map skinPacksColumns = new LinkedHashMap();
        skinPacksColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, true));
        skinPacksColumns.put("name", new g_2(0, 1, "name", "TEXT", null, true));
        skinPacksColumns.put("creatorId", new g_2(0, 1, "creatorId", "TEXT", null, false));
        skinPacksColumns.put("creatorName", new g_2(0, 1, "creatorName", "TEXT", null, false));
        skinPacksColumns.put("createdAt", new g_2(0, 1, "createdAt", "INTEGER", null, true));
        LinkedHashSet skinPacksForeignKeys = new LinkedHashSet();
        LinkedHashSet skinPacksIndices = new LinkedHashSet();
        j_2 skinPacksExpected = new j_2("skinPacks", skinPacksColumns, skinPacksForeignKeys, skinPacksIndices);
        j_2 skinPacksFound = d_2.w(connection, "skinPacks");
        if (!skinPacksExpected.equals(skinPacksFound)) {
            return new D_2(false, "skinPacks(com.welrator.skinland.models.room.NorvaTra).\n Expected:\n" + skinPacksExpected + "\n Found:\n" + skinPacksFound);
        }
        Map norvaTraSkinsColumns = new LinkedHashMap();
        // Positions 1 and 2 give the composite key order (norvaTraId, skinId).
        norvaTraSkinsColumns.put("norvaTraId", new g_2(1, 1, "norvaTraId", "INTEGER", null, true));
        norvaTraSkinsColumns.put("skinId", new g_2(2, 1, "skinId", "INTEGER", null, true));
        norvaTraSkinsColumns.put("addedAt", new g_2(0, 1, "addedAt", "INTEGER", null, true));
        LinkedHashSet norvaTraSkinsForeignKeys = new LinkedHashSet();
        // The arguments are the referenced table, the on-delete action, the on-update action, then
        // the local and referenced columns, matching the DDL.
        norvaTraSkinsForeignKeys.add(new h_2("skinPacks", "CASCADE", "NO ACTION", f_2.v("norvaTraId"), f_2.v("id")));
        norvaTraSkinsForeignKeys.add(new h_2("skinItems", "CASCADE", "NO ACTION", f_2.v("skinId"), f_2.v("id")));
        LinkedHashSet norvaTraSkinsIndices = new LinkedHashSet();
        norvaTraSkinsIndices.add(new i_2("idx_cross_norvaTraId", false, f_2.v("norvaTraId"), f_2.v("ASC")));
        norvaTraSkinsIndices.add(new i_2("idx_cross_skinId", false, f_2.v("skinId"), f_2.v("ASC")));
        j_2 norvaTraSkinsExpected = new j_2("norvaTraSkins", norvaTraSkinsColumns, norvaTraSkinsForeignKeys, norvaTraSkinsIndices);
        j_2 norvaTraSkinsFound = d_2.w(connection, "norvaTraSkins");
        if (!norvaTraSkinsExpected.equals(norvaTraSkinsFound)) {
            return new D_2(false, "norvaTraSkins(com.welrator.skinland.models.room.NorvaTraSkinCrossRef).\n Expected:\n" + norvaTraSkinsExpected + "\n Found:\n" + norvaTraSkinsFound);
        }
        Map promptsColumns = new LinkedHashMap();
        promptsColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, true));
        promptsColumns.put("prompt", new g_2(0, 1, "prompt", "TEXT", null, true));
        promptsColumns.put("model", new g_2(0, 1, "model", "TEXT", null, true));
        LinkedHashSet promptsForeignKeys = new LinkedHashSet();
        LinkedHashSet promptsIndices = new LinkedHashSet();
        j_2 promptsExpected = new j_2("prompts", promptsColumns, promptsForeignKeys, promptsIndices);
        j_2 promptsFound = d_2.w(connection, "prompts");
        if (!promptsExpected.equals(promptsFound)) {
            return new D_2(false, "prompts(com.welrator.skinland.models.room.Prompt).\n Expected:\n" + promptsExpected + "\n Found:\n" + promptsFound);
        }
        Map complaintsColumns = new LinkedHashMap();
        complaintsColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, true));
        complaintsColumns.put("skinId", new g_2(0, 1, "skinId", "INTEGER", null, true));
        complaintsColumns.put("skinName", new g_2(0, 1, "skinName", "TEXT", null, true));
        LinkedHashSet complaintsForeignKeys = new LinkedHashSet();
        LinkedHashSet complaintsIndices = new LinkedHashSet();
        j_2 complaintsExpected = new j_2("complaints", complaintsColumns, complaintsForeignKeys, complaintsIndices);
        j_2 complaintsFound = d_2.w(connection, "complaints");
        if (!complaintsExpected.equals(complaintsFound)) {
            return new D_2(false, "complaints(com.welrator.skinland.models.room.Complaint).\n Expected:\n" + complaintsExpected + "\n Found:\n" + complaintsFound);
        }
        Map uploadsColumns = new LinkedHashMap();
        uploadsColumns.put("id", new g_2(1, 1, "id", "INTEGER", null, true));
        uploadsColumns.put("webId", new g_2(0, 1, "webId", "INTEGER", null, true));
        uploadsColumns.put("hash", new g_2(0, 1, "hash", "TEXT", null, true));
        uploadsColumns.put("skinName", new g_2(0, 1, "skinName", "TEXT", null, true));
        LinkedHashSet uploadsForeignKeys = new LinkedHashSet();
        LinkedHashSet uploadsIndices = new LinkedHashSet();
        // true marks this index as unique, as created.
        uploadsIndices.add(new i_2("idx_hash_name", true, l_2.S(new String[]{"hash", "skinName"}), l_2.S(new String[]{"ASC", "ASC"})));
        j_2 uploadsExpected = new j_2("uploads", uploadsColumns, uploadsForeignKeys, uploadsIndices);
        j_2 uploadsFound = d_2.w(connection, "uploads");
        if (!uploadsExpected.equals(uploadsFound)) {
            return new D_2(false, "uploads(com.welrator.skinland.models.room.Upload).\n Expected:\n" + uploadsExpected + "\n Found:\n" + uploadsFound);
        }
        // Reached only when all six tables match.
        return new D_2(true, null);
    }
}
