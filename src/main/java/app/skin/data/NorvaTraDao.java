/*
 * Loads the skins linked to a set of packs through the norvaTraSkins junction table. Each skin is
 * appended to the list that a caller-supplied LongSparseArray holds for its pack.
 * NorvaTraQueryAction fills that array with pack ids mapped to empty lists, then calls
 * loadSkinItemsForPacks on a connection it already holds. That method runs one IN query per batch
 * of at most 999 ids and writes into those same list objects, so the caller reads its results
 * straight from the array.
 */
package app.skin.data;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.skin.model.SkinItem;
import androidx.room.RoomDatabase;
import androidx.collection.LongSparseArray;
import com.bumptech.glide.StringUtil;
import common.ConsentStatusResolver;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NorvaTraDao {
    /**
     * Room database from the constructor; NorvaTraQueryAction kind 0 and RemoveSkinFromPackTask
     * run their nested write transactions against it.
     */
    public final RoomDatabase database;
    public final SkinEntityInserter norvaTraQueries;
    public final SkinEntityInserter norvaTraSkinQueries;

    public NorvaTraDao(RoomDatabase database) {
        this.database = database;
        this.norvaTraQueries = new SkinEntityInserter(3);
        this.norvaTraSkinQueries = new SkinEntityInserter(4);
    }

    /**
     * Precondition: every value in map is a List, since each matched row is cast to List before
     * adding. Lists are filled in place and nothing is returned; a pack with no linked skins keeps
     * its list unchanged.
     */
    public final void loadSkinItemsForPacks(SQLiteConnection connection, LongSparseArray map) throws Exception {
        // An empty key set needs no query and returns before any statement is prepared.
        if (map.size() == 0) {
            return;
        }
        // Large key sets are loaded in chunks of 999 keys
        if (map.size() > 999) {
            // The chunk holds the same List objects as map, so skins loaded for a chunk land in
            // the caller's lists. Example: 2500 keys run as chunks of 999, 999 and 502, each no
            // larger than 999 and so taking the query path below.
            LongSparseArray chunk = new LongSparseArray(999);
            int count = 0;
            int size = map.size();
            for (int index = 0; index < size; index++) {
                long norvaTraId = map.keyAt(index);
                List skinItems = (List) map.valueAt(index);

                chunk.put(norvaTraId, skinItems);

                count++;
                if (count == 999) {
                    loadSkinItemsForPacks(connection, chunk);
                    // Clearing drops only the chunk's references; the lists stay in map with their
                    // new items.
                    chunk.clear();
                    count = 0;
                }
            }
            // Sends the final partial chunk; when the size is an exact multiple of 999, count is 0
            // here and nothing more runs.
            if (count > 0) {
                loadSkinItemsForPacks(connection, chunk);
            }
            return;
        }
        // Column 18 of this SELECT is the junction's norvaTraId, read below to pick each row's
        // list; columns 0 to 17 follow the skinItems fields in the order the setters read them.
        StringBuilder builder = ConsentStatusResolver.newBuilder("SELECT `skinItems`.`id` AS `id`,`skinItems`.`webId` AS `webId`,`skinItems`.`category` AS `category`,`skinItems`.`addTime` AS `addTime`,`skinItems`.`name` AS `name`,`skinItems`.`version` AS `version`,`skinItems`.`fileName` AS `fileName`,`skinItems`.`model` AS `model`,`skinItems`.`imgModel` AS `imgModel`,`skinItems`.`imgPreview` AS `imgPreview`,`skinItems`.`views` AS `views`,`skinItems`.`uploads` AS `uploads`,`skinItems`.`favorites` AS `favorites`,`skinItems`.`inFavs` AS `inFavs`,`skinItems`.`saved` AS `saved`,`skinItems`.`saveTime` AS `saveTime`,`skinItems`.`favTime` AS `favTime`,`skinItems`.`block` AS `block`,_junction.`norvaTraId` FROM `norvaTraSkins` AS _junction INNER JOIN `skinItems` ON (_junction.`skinId` = `skinItems`.`id`) WHERE _junction.`norvaTraId` IN (");
        // The IN list needs exactly map.size() placeholders to match the binds at indices 1 to
        // map.size() below.
        StringUtil.appendPlaceholders(map.size(), builder);
        builder.append(")");
        String query = builder.toString();

        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        SQLiteStatement statement = connection.prepare(query);
        int size = map.size();
        int bindIdx = 1;
        for (int i = 0; i < size; i++) {
            long norvaTraIdKey = map.keyAt(i);
            statement.bindLong(bindIdx, norvaTraIdKey);
            bindIdx++;
        }

        try {
            while (statement.step()) {
                // A skin linked to several packs in the set comes back once per pack and becomes a
                // separate SkinItem in each list. A row whose pack id has no entry in map is
                // skipped.
                Object item2 = map.get(statement.getLong(18));

                if (item2 != null) {
                    List itemsList = (List) item2;
                    SkinItem skinItem = new SkinItem();

                    skinItem.setId(statement.getLong(0));
                    skinItem.setWebId(statement.getLong(1));
                    skinItem.setCategory(statement.getText(2));
                    // addTime, inFavs, saved and block are narrowed from long to int, so values
                    // outside int range wrap.
                    skinItem.setAddTime((int) statement.getLong(3));
                    skinItem.setName(statement.getText(4));

                    // Only version, fileName, imgModel and imgPreview are null-checked; the other
                    // text columns are read directly.
                    if (statement.isNull(5)) {
                        skinItem.setVersion(null);
                    } else {
                        skinItem.setVersion(statement.getText(5));
                    }
                    if (statement.isNull(6)) {
                        skinItem.setFileName(null);
                    } else {
                        skinItem.setFileName(statement.getText(6));
                    }
                    skinItem.setModel(statement.getText(7));
                    if (statement.isNull(8)) {
                        skinItem.setImgModel(null);
                    } else {
                        skinItem.setImgModel(statement.getText(8));
                    }
                    if (statement.isNull(9)) {
                        skinItem.setImgPreview(null);
                    } else {
                        skinItem.setImgPreview(statement.getText(9));
                    }
                    skinItem.setViews(statement.getText(10));
                    skinItem.setUploads(statement.getText(11));
                    skinItem.setFavorites(statement.getText(12));
                    skinItem.setInFavs((int) statement.getLong(13));
                    skinItem.setSaved((int) statement.getLong(14));
                    skinItem.setSaveTime(statement.getLong(15));
                    skinItem.setFavTime(statement.getLong(16));
                    skinItem.setBlock((int) statement.getLong(17));

                    itemsList.add(skinItem);
                }
            }
        } finally {
            // Closing in finally releases the statement even when a row fails to map.
            statement.close();
        }
    }
}
