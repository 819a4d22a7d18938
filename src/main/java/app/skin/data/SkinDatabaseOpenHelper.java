/*
 * Room's open delegate for schema version 2: on a fresh database it creates six tables, their
 * indexes and the master row holding the identity hash, and on each open it turns on foreign keys
 * before handing the connection to the invalidation tracker. When an existing file is checked,
 * onValidateSchema rebuilds the expected shape of each table in a fixed order and compares it with
 * what is read from disk. It stops at the first table that differs. Any change to a CREATE
 * statement must be mirrored in the matching expected TableInfo, or validation fails for that
 * table.
 */
package app.skin.data;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.welrator.skinland.room.RoomDb_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.CollectionsKt;

// Creates, drops and validates the tables of the skin database.
public final class SkinDatabaseOpenHelper extends RoomOpenDelegate {
    /**
     * Used only in onOpen, to reach the invalidation tracker of the database this delegate serves.
     */
    public final RoomDb_Impl database;

    public SkinDatabaseOpenHelper(RoomDb_Impl database) {
        // The first hash is the same string written into room_master_table at creation; the two
        // must stay identical, and both must change together with version 2 whenever the schema
        // changes.
        super(2,
                "f184619c9b3b3e73b704bbe26b7a4d55",
                "3c5891109813d5134e057ff40ee73694");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // category defaults to 'Web'; version, fileName, imgModel and imgPreview are the only
        // nullable columns, and each other column must be given a value on insert.
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `skinItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `category` TEXT NOT NULL DEFAULT 'Web', `addTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `fileName` TEXT, `model` TEXT NOT NULL, `imgModel` TEXT, `imgPreview` TEXT, `views` TEXT NOT NULL, `uploads` TEXT NOT NULL, `favorites` TEXT NOT NULL, `inFavs` INTEGER NOT NULL, `saved` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL, `favTime` INTEGER NOT NULL, `block` INTEGER NOT NULL)");
        // The two composite indexes put the flag column before its time column; onValidateSchema
        // expects exactly these names, columns and order.
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_web_id` ON `skinItems` (`webId`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_category` ON `skinItems` (`category`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_favorites_time` ON `skinItems` (`inFavs`, `favTime`)");
        h3.a.g(connection, "CREATE INDEX IF NOT EXISTS `idx_saved_time` ON `skinItems` (`saved`, `saveTime`)");
        // No column in skinPacks has a default, so name and createdAt must always be supplied.
        h3.a.g(connection,
                "CREATE TABLE IF NOT EXISTS `skinPacks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `creatorId` TEXT, `creatorName` TEXT, `createdAt` INTEGER NOT NULL)");
        // The composite key (norvaTraId, skinId) lets a skin appear in a pack only once; deleting
        // a pack or a skin removes its link rows, but only while foreign keys are enabled, which
        // onOpen does.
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
        // The unique index makes a second upload row with the same hash and skinName pair a
        // constraint violation.
        h3.a.g(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `idx_hash_name` ON `uploads` (`hash`, `skinName`)");
        // The master table keeps one row under the fixed key 42; INSERT OR REPLACE overwrites that
        // row instead of adding another when creation runs again.
        h3.a.g(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        h3.a.g(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f184619c9b3b3e73b704bbe26b7a4d55')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // SQLite drops a table's indexes with the table, so no DROP INDEX is needed;
        // room_master_table is left in place.
        h3.a.g(connection, "DROP TABLE IF EXISTS `skinItems`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `skinPacks`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `norvaTraSkins`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `prompts`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `complaints`");
        h3.a.g(connection, "DROP TABLE IF EXISTS `uploads`");
    }

    /**
     * Nothing runs after table creation beyond what createAllTables already did.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite leaves foreign keys off on each new connection, so this must run on every open
        // for the norvaTraSkins cascades to apply.
        h3.a.g(connection, "PRAGMA foreign_keys = ON");
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    /**
     * No work is needed after migrations complete.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        l2.a.e(connection);
    }

    // Compares each table found on disk with the expected schema.
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // In every Column here, the fifth argument is the expected default as SQL text, null when
        // there is none.
        Map skinItemsColumns = new LinkedHashMap();
        // The fourth argument is the column's position in the primary key, 0 when it is not part of
        // it. The third argument is true for NOT NULL columns.
        skinItemsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        skinItemsColumns.put("webId", new TableInfo.Column("webId", "INTEGER", true, 0, null, 1));
        // The default is compared as the quoted text 'Web', matching DEFAULT 'Web' in the CREATE;
        // a table built without that default fails validation.
        skinItemsColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, "'Web'", 1));
        skinItemsColumns.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, 1));
        skinItemsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        skinItemsColumns.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        skinItemsColumns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        skinItemsColumns.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        skinItemsColumns.put("imgModel", new TableInfo.Column("imgModel", "TEXT", false, 0, null, 1));
        skinItemsColumns.put("imgPreview", new TableInfo.Column("imgPreview", "TEXT", false, 0, null, 1));
        skinItemsColumns.put("views", new TableInfo.Column("views", "TEXT", true, 0, null, 1));
        skinItemsColumns.put("uploads", new TableInfo.Column("uploads", "TEXT", true, 0, null, 1));
        skinItemsColumns.put("favorites", new TableInfo.Column("favorites", "TEXT", true, 0, null, 1));
        skinItemsColumns.put("inFavs", new TableInfo.Column("inFavs", "INTEGER", true, 0, null, 1));
        skinItemsColumns.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, 1));
        skinItemsColumns.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, 1));
        skinItemsColumns.put("favTime", new TableInfo.Column("favTime", "INTEGER", true, 0, null, 1));
        skinItemsColumns.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, 1));
        // Empty sets mean skinItems must have no foreign keys on disk; finding one is itself a
        // mismatch.
        LinkedHashSet skinItemsForeignKeys = new LinkedHashSet();
        LinkedHashSet skinItemsIndices = new LinkedHashSet();
        // The second argument false marks the index as not unique, and each column is expected in
        // ascending order.
        skinItemsIndices.add(new TableInfo.Index("idx_web_id", false, CollectionsKt.listOf("webId"), CollectionsKt.listOf("ASC")));
        skinItemsIndices.add(new TableInfo.Index("idx_category", false, CollectionsKt.listOf("category"), CollectionsKt.listOf("ASC")));
        skinItemsIndices.add(new TableInfo.Index("idx_favorites_time", false, CollectionsKt.listOf(new String[]{"inFavs", "favTime"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        skinItemsIndices.add(new TableInfo.Index("idx_saved_time", false, CollectionsKt.listOf(new String[]{"saved", "saveTime"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo skinItemsExpected = new TableInfo("skinItems", skinItemsColumns, skinItemsForeignKeys, skinItemsIndices);
        // The table is read back from the open connection; a missing or differently shaped table
        // makes the equality fail.
        TableInfo skinItemsFound = TableInfo.read(connection, "skinItems");
        if (!skinItemsExpected.equals(skinItemsFound)) {
            // The message names the table and shows both the expected and the found shapes, so a
            // mismatch can be read off directly; later tables are not checked once one fails.
            return new RoomOpenDelegate.ValidationResult(false, "skinItems(com.welrator.skinland.models.room.SkinItem).\n Expected:\n" + skinItemsExpected + "\n Found:\n" + skinItemsFound);
        }
        Map skinPacksColumns = new LinkedHashMap();
        skinPacksColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        skinPacksColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        skinPacksColumns.put("creatorId", new TableInfo.Column("creatorId", "TEXT", false, 0, null, 1));
        skinPacksColumns.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, 1));
        skinPacksColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet skinPacksForeignKeys = new LinkedHashSet();
        // skinPacks is expected to have no indexes beyond its primary key, matching its CREATE
        // statement.
        LinkedHashSet skinPacksIndices = new LinkedHashSet();
        TableInfo skinPacksExpected = new TableInfo("skinPacks", skinPacksColumns, skinPacksForeignKeys, skinPacksIndices);
        TableInfo skinPacksFound = TableInfo.read(connection, "skinPacks");
        if (!skinPacksExpected.equals(skinPacksFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "skinPacks(com.welrator.skinland.models.room.NorvaTra).\n Expected:\n" + skinPacksExpected + "\n Found:\n" + skinPacksFound);
        }
        Map norvaTraSkinsColumns = new LinkedHashMap();
        // Positions 1 and 2 give the composite key order (norvaTraId, skinId).
        norvaTraSkinsColumns.put("norvaTraId", new TableInfo.Column("norvaTraId", "INTEGER", true, 1, null, 1));
        norvaTraSkinsColumns.put("skinId", new TableInfo.Column("skinId", "INTEGER", true, 2, null, 1));
        norvaTraSkinsColumns.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1));
        LinkedHashSet norvaTraSkinsForeignKeys = new LinkedHashSet();
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, matching the REFERENCES clauses in
        // createAllTables.
        norvaTraSkinsForeignKeys.add(new TableInfo.ForeignKey("skinPacks", "CASCADE", "NO ACTION", CollectionsKt.listOf("norvaTraId"), CollectionsKt.listOf("id")));
        norvaTraSkinsForeignKeys.add(new TableInfo.ForeignKey("skinItems", "CASCADE", "NO ACTION", CollectionsKt.listOf("skinId"), CollectionsKt.listOf("id")));
        LinkedHashSet norvaTraSkinsIndices = new LinkedHashSet();
        // The two single-column indexes are expected alongside the composite primary key, one for
        // each foreign-key column.
        norvaTraSkinsIndices.add(new TableInfo.Index("idx_cross_norvaTraId", false, CollectionsKt.listOf("norvaTraId"), CollectionsKt.listOf("ASC")));
        norvaTraSkinsIndices.add(new TableInfo.Index("idx_cross_skinId", false, CollectionsKt.listOf("skinId"), CollectionsKt.listOf("ASC")));
        TableInfo norvaTraSkinsExpected = new TableInfo("norvaTraSkins", norvaTraSkinsColumns, norvaTraSkinsForeignKeys, norvaTraSkinsIndices);
        TableInfo norvaTraSkinsFound = TableInfo.read(connection, "norvaTraSkins");
        if (!norvaTraSkinsExpected.equals(norvaTraSkinsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "norvaTraSkins(com.welrator.skinland.models.room.NorvaTraSkinCrossRef).\n Expected:\n" + norvaTraSkinsExpected + "\n Found:\n" + norvaTraSkinsFound);
        }
        Map promptsColumns = new LinkedHashMap();
        promptsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        promptsColumns.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, 1));
        // prompts has no indexes or foreign keys, so only its three columns decide the match.
        promptsColumns.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        LinkedHashSet promptsForeignKeys = new LinkedHashSet();
        LinkedHashSet promptsIndices = new LinkedHashSet();
        TableInfo promptsExpected = new TableInfo("prompts", promptsColumns, promptsForeignKeys, promptsIndices);
        TableInfo promptsFound = TableInfo.read(connection, "prompts");
        if (!promptsExpected.equals(promptsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "prompts(com.welrator.skinland.models.room.Prompt).\n Expected:\n" + promptsExpected + "\n Found:\n" + promptsFound);
        }
        Map complaintsColumns = new LinkedHashMap();
        complaintsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // complaints.skinId is a plain integer column with no foreign key, so deleting a skin
        // leaves its complaint rows in place.
        complaintsColumns.put("skinId", new TableInfo.Column("skinId", "INTEGER", true, 0, null, 1));
        complaintsColumns.put("skinName", new TableInfo.Column("skinName", "TEXT", true, 0, null, 1));
        LinkedHashSet complaintsForeignKeys = new LinkedHashSet();
        LinkedHashSet complaintsIndices = new LinkedHashSet();
        TableInfo complaintsExpected = new TableInfo("complaints", complaintsColumns, complaintsForeignKeys, complaintsIndices);
        TableInfo complaintsFound = TableInfo.read(connection, "complaints");
        if (!complaintsExpected.equals(complaintsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "complaints(com.welrator.skinland.models.room.Complaint).\n Expected:\n" + complaintsExpected + "\n Found:\n" + complaintsFound);
        }
        Map uploadsColumns = new LinkedHashMap();
        uploadsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        uploadsColumns.put("webId", new TableInfo.Column("webId", "INTEGER", true, 0, null, 1));
        uploadsColumns.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, 1));
        uploadsColumns.put("skinName", new TableInfo.Column("skinName", "TEXT", true, 0, null, 1));
        LinkedHashSet uploadsForeignKeys = new LinkedHashSet();
        LinkedHashSet uploadsIndices = new LinkedHashSet();
        // true marks idx_hash_name as unique, matching the CREATE UNIQUE INDEX in createAllTables.
        uploadsIndices.add(new TableInfo.Index("idx_hash_name", true, CollectionsKt.listOf(new String[]{"hash", "skinName"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
        TableInfo uploadsExpected = new TableInfo("uploads", uploadsColumns, uploadsForeignKeys, uploadsIndices);
        TableInfo uploadsFound = TableInfo.read(connection, "uploads");
        if (!uploadsExpected.equals(uploadsFound)) {
            return new RoomOpenDelegate.ValidationResult(false, "uploads(com.welrator.skinland.models.room.Upload).\n Expected:\n" + uploadsExpected + "\n Found:\n" + uploadsFound);
        }
        // Reached only when all six tables matched their expected shape.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
