/*
 * Runs one of several schema upgrades through Room's Migration hook, and the variant passed to the
 * constructor picks which one. Variants 0 to 6 each apply a short fixed set of statements to the
 * work tables. Any other value builds the skin tables and merges favourites fetched through
 * App.addToFavChannel with rows of the legacy skinsData and savedSkins tables into skinItems,
 * keyed by web id. The merge first reads everything into memory, then inserts it in one
 * transaction, and only after that drops the legacy tables and indexes.
 */
package work;

import android.database.Cursor;

import app.skin.model.SkinItem;

import com.welrator.skinland.App;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class DatabaseMigration extends Migration {
    /**
     * Selects the branch of migrate: 0 through 6 pick a fixed work-table change, and any other
     * value runs the skin-table migration.
     */
    public final int variant;

    /**
     * The version pair goes to Room's Migration, which uses it to decide when this migration
     * applies; variant is set separately and does not depend on it.
     */
    public DatabaseMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Alarm ids move into SystemIdInfo under the column name system_id; this copy has
                // to run before alarmInfo is dropped by the following statement.
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                db.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // Each work spec gets its worker class name as a tag; OR IGNORE skips any row that
                // would break a uniqueness constraint on worktag instead of failing the whole
                // statement.
                db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                break;
            case 1:
                // Only rows with a nonzero interval_duration and a schedule_requested_at of -1,
                // outside states 2, 3 and 5, are reset to 0; every other row keeps its value.
                db.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                break;
            case 2:
                // A NOT NULL column added to a table with rows needs a default, so every existing
                // work spec gets -1 in both new columns.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                break;
            case 3:
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                break;
            case 4:
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                break;
            case 5:
                // Existing rows take 0 from the default, and the same holds for
                // out_of_quota_policy in the next variant.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                break;
            case 6:
                db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                break;
            default:
                // Creates the skin tables and moves the rows of the legacy skinsData and savedSkins tables into skinItems
                db.execSQL("CREATE TABLE IF NOT EXISTS `skinItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `category` TEXT NOT NULL DEFAULT 'Web', `addTime` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` TEXT, `fileName` TEXT, `model` TEXT NOT NULL, `imgModel` TEXT, `imgPreview` TEXT, `views` TEXT NOT NULL, `uploads` TEXT NOT NULL, `favorites` TEXT NOT NULL, `inFavs` INTEGER NOT NULL DEFAULT 0, `saved` INTEGER NOT NULL DEFAULT 0, `saveTime` INTEGER NOT NULL DEFAULT 0, `favTime` INTEGER NOT NULL DEFAULT 0, `block` INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_web_id` ON `skinItems` (`webId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_category` ON `skinItems` (`category`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_favorites_time` ON `skinItems` (`inFavs`, `favTime`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_saved_time` ON `skinItems` (`saved`, `saveTime`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `skinPacks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `creatorId` TEXT, `creatorName` TEXT, `createdAt` INTEGER NOT NULL)");
                // Links are deleted along with their pack or skin through ON DELETE CASCADE, and
                // the composite key stops one skin from being linked twice to the same pack.
                db.execSQL("CREATE TABLE IF NOT EXISTS `norvaTraSkins` (`norvaTraId` INTEGER NOT NULL, `skinId` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`norvaTraId`, `skinId`), FOREIGN KEY(`norvaTraId`) REFERENCES `skinPacks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`skinId`) REFERENCES `skinItems`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_cross_norvaTraId` ON `norvaTraSkins` (`norvaTraId`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_cross_skinId` ON `norvaTraSkins` (`skinId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `prompts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `prompt` TEXT NOT NULL, `model` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `complaints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skinId` INTEGER NOT NULL, `skinName` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `uploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `hash` TEXT NOT NULL, `skinName` TEXT NOT NULL)");
                // The unique index on hash and skinName makes a second uploads row with the same
                // pair fail to insert.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_hash_name` ON `uploads` (`hash`, `skinName`)");
                // Keyed by integer web id, so a skin that is both a favourite and saved ends up as
                // one merged item rather than two rows.
                HashMap map = new HashMap();
                try {
                    // get() blocks migrate until the favourites future completes; if it throws,
                    // the empty catch leaves the map with no favourites and the migration carries
                    // on.
                    Iterator it = ((List) App.addToFavChannel.fetchAll().get()).iterator();
                    while (it.hasNext()) {
                        SkinItem favItem = (SkinItem) it.next();
                        favItem.setInFavs(1);
                        // favTime is set to the item's own web id.
                        favItem.setFavTime(favItem.getWebId());
                        map.put(favItem.getWebIdInt(), favItem);
                    }
                } catch (ExecutionException | InterruptedException ignored) {
                }
                Cursor tableInfo = db.query("PRAGMA table_info(skinsData)");
                boolean hasLegacyTable = tableInfo.getCount() > 0;
                tableInfo.close();
                if (hasLegacyTable) {
                    Cursor skinsCursor = db.query("SELECT * FROM skinsData");
                    // getColumnIndex returns -1 for a column the cursor lacks; each index is
                    // looked up once and reused for every row.
                    int columnIndex = skinsCursor.getColumnIndex("id");
                    int columnIndex2 = skinsCursor.getColumnIndex("nikName");
                    int columnIndex3 = skinsCursor.getColumnIndex("model");
                    int columnIndex4 = skinsCursor.getColumnIndex("version");
                    int columnIndex5 = skinsCursor.getColumnIndex("imgModel");
                    int columnIndex6 = skinsCursor.getColumnIndex("imgPreview");
                    int columnIndex7 = skinsCursor.getColumnIndex("views");
                    int columnIndex8 = skinsCursor.getColumnIndex("uploads");
                    int columnIndex9 = skinsCursor.getColumnIndex("favorite");
                    int columnIndex10 = skinsCursor.getColumnIndex("addTime");
                    while (skinsCursor.moveToNext()) {
                        // The legacy id is stored as text and must parse as an int; a non-numeric
                        // value throws NumberFormatException out of migrate.
                        int parseInt = Integer.parseInt(skinsCursor.getString(columnIndex));
                        SkinItem skinItem = (SkinItem) map.get(parseInt);
                        // Example: a favourite with web id 42 and a skinsData row with id "42"
                        // become one item with inFavs 1 and saved 1, and the row's own columns do
                        // not overwrite the favourite's values.
                        if (skinItem != null) {
                            skinItem.setSaved(1);
                            skinItem.setSaveTime(skinItem.getWebId());
                        } else {
                            // No favourite matched, so every field comes from the legacy row, and
                            // saveTime again takes the web id.
                            skinItem = new SkinItem();
                            skinItem.setWebId(parseInt);
                            skinItem.setName(skinsCursor.getString(columnIndex2));
                            skinItem.setVersion(skinsCursor.getString(columnIndex4));
                            skinItem.setModel(skinsCursor.getString(columnIndex3));
                            skinItem.setImgModel(skinsCursor.getString(columnIndex5));
                            skinItem.setImgPreview(skinsCursor.getString(columnIndex6));
                            skinItem.setViews(skinsCursor.getString(columnIndex7));
                            skinItem.setUploads(skinsCursor.getString(columnIndex8));
                            skinItem.setFavorites(skinsCursor.getString(columnIndex9));
                            skinItem.setAddTime(skinsCursor.getInt(columnIndex10));
                            skinItem.setSaved(1);
                            skinItem.setSaveTime(skinItem.getWebId());
                        }
                        // For a matched item this puts the same object back; a later skinsData row
                        // with the same id then takes the matched branch and only marks it saved
                        // again.
                        map.put(parseInt, skinItem);
                    }
                    skinsCursor.close();
                    // savedSkins is read only when skinsData exists.
                    Cursor savedCursor = db.query("SELECT * FROM savedSkins");
                    int columnIndex11 = savedCursor.getColumnIndex("id");
                    int columnIndex12 = savedCursor.getColumnIndex("name");
                    int columnIndex13 = savedCursor.getColumnIndex("addTime");
                    while (savedCursor.moveToNext()) {
                        int webId = savedCursor.getInt(columnIndex11);
                        SkinItem skinItem2 = (SkinItem) map.get(webId);
                        // Rows whose id is not already in the map are skipped, so savedSkins alone
                        // never creates an item.
                        if (skinItem2 != null) {
                            skinItem2.setFileName(savedCursor.getString(columnIndex12));
                            // This overwrites the web-id value set earlier with the addTime stored
                            // in savedSkins.
                            skinItem2.setSaveTime(savedCursor.getInt(columnIndex13));
                            map.put(webId, skinItem2);
                        }
                    }
                    savedCursor.close();
                }
                // Compiled once and rebound for each item; category, block and the autoincrement
                // id are not bound, so every migrated row gets category 'Web', block 0 and a fresh
                // id.
                SupportSQLiteStatement insertStatement = db.compileStatement("INSERT INTO skinItems (webId, name, version, fileName, model, imgModel, imgPreview, views, uploads, favorites, addTime, inFavs, favTime, saved, saveTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                // All inserts commit together; if any insert throws, setTransactionSuccessful is
                // never reached and endTransaction in finally rolls all of them back.
                db.beginTransaction();
                try {
                    // HashMap iteration order is unspecified, so the autoincrement ids given to
                    // skinItems follow no particular source order.
                    Iterator it2 = map.values().iterator();
                    while (it2.hasNext()) {
                        SkinItem skinItem3 = (SkinItem) it2.next();
                        insertStatement.clearBindings();
                        insertStatement.bindLong(1, skinItem3.getWebId());
                        insertStatement.bindString(2, skinItem3.getName());
                        // Nullable columns get an explicit bindNull, while name, model, views,
                        // uploads and favorites are bound straight with bindString.
                        if (skinItem3.getVersion() != null) {
                            insertStatement.bindString(3, skinItem3.getVersion());
                        } else {
                            insertStatement.bindNull(3);
                        }
                        if (skinItem3.getFileName() != null) {
                            insertStatement.bindString(4, skinItem3.getFileName());
                        } else {
                            insertStatement.bindNull(4);
                        }
                        insertStatement.bindString(5, skinItem3.getModel());
                        if (skinItem3.getImgModel() != null) {
                            insertStatement.bindString(6, skinItem3.getImgModel());
                        } else {
                            insertStatement.bindNull(6);
                        }
                        if (skinItem3.getImgPreview() != null) {
                            insertStatement.bindString(7, skinItem3.getImgPreview());
                        } else {
                            insertStatement.bindNull(7);
                        }
                        insertStatement.bindString(8, skinItem3.getViews());
                        insertStatement.bindString(9, skinItem3.getUploads());
                        insertStatement.bindString(10, skinItem3.getFavorites());
                        insertStatement.bindLong(11, skinItem3.getAddTime());
                        insertStatement.bindLong(12, skinItem3.getInFavs());
                        insertStatement.bindLong(13, skinItem3.getFavTime());
                        insertStatement.bindLong(14, skinItem3.getSaved());
                        insertStatement.bindLong(15, skinItem3.getSaveTime());
                        insertStatement.executeInsert();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The legacy tables and their indexes are dropped only after the inserts have
                // committed, because every source row has already been read into the map.
                db.execSQL("DROP TABLE IF EXISTS 'skinsData'");
                db.execSQL("DROP INDEX IF EXISTS 'idx_view_id'");
                db.execSQL("DROP INDEX IF EXISTS 'idx_fav_id'");
                db.execSQL("DROP TABLE IF EXISTS 'savedSkins'");
                db.execSQL("DROP INDEX IF EXISTS 'idx_name'");
                db.execSQL("DROP INDEX IF EXISTS 'idx_time'");
                break;
        }
    }
}
