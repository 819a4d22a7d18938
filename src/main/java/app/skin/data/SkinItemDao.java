/*
 * Wraps each skin-table operation in DBUtil.performBlocking on one Room database, using read-only
 * mode for queries and a transaction for changes. Each method builds a Function1 action carrying
 * its arguments and casts the boxed result to the needed type. upsert chains insertSkinItem and
 * updateSkinItem.
 */
package app.skin.data;

import androidx.room.util.DBUtil;
import app.skin.model.SkinItem;
import androidx.room.RoomDatabase;
import app.skins.SkinQueryFunction;
import com.bumptech.glide.StringUtil;
import common.ConsentStatusResolver;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SkinItemDao {
    public final RoomDatabase database;
    public final SkinEntityInserter statementFactory;
    public final SkinItemWriter insertStatement;
    public final SkinItemWriter deleteStatement;

    public SkinItemDao(RoomDatabase database) {
        this.database = database;

        this.statementFactory = new SkinEntityInserter(2);
        // SkinItemWriter kind 0 builds the DELETE by id and kind 1 the full-row UPDATE OR ABORT.
        this.insertStatement = new SkinItemWriter(0);
        this.deleteStatement = new SkinItemWriter(1);
    }

    public final void clearSkinItems() {
        SkinQueryFunction query = new SkinQueryFunction(7);
        DBUtil.performBlocking(this.database, false, true, query);
    }

    public final int countSkinItems() {
        SkinQueryFunction query = new SkinQueryFunction(14);
        // Read-only and outside a transaction; the count arrives as a Number and is unboxed to
        // int.
        return ((Number) DBUtil.performBlocking(this.database, true, false, query)).intValue();
    }

    // Get a skin item by its ID
    public final SkinItem getSkinItemById(int id) {
        SkinQueryAction query = new SkinQueryAction(id, 0); // Use query action for selecting by ID
        // Null when no row has this id.
        return (SkinItem) DBUtil.performBlocking(this.database, true, false, query);
    }

    public final SkinItem getSkinItemByIdAndCategory(int id, String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        SkinQuery query = new SkinQuery(id, 2, category);
        return (SkinItem) DBUtil.performBlocking(this.database, true, false, query);
    }

    public final long insertSkinItem(SkinItem skinItem) {
        Intrinsics.checkNotNullParameter(skinItem, "skinItem");
        DaoDispatchAction action = new DaoDispatchAction(this, skinItem, 2);
        // The long comes from DaoDispatchAction kind 2; upsert treats -1 as the cue to update.
        return ((Number) DBUtil.performBlocking(this.database, false, true, action)).longValue();
    }

    // Update favorite status for multiple IDs
    public final void updateFavorites(Set ids, boolean inFavs, long favTime) {
        StringBuilder sb = ConsentStatusResolver.newBuilder("UPDATE skinItems SET inFavs = ?, favTime = ? WHERE id IN (");
        // One placeholder per id; SetSavedForIdsUpdate receives the finished SQL together with the
        // same set.
        StringUtil.appendPlaceholders(ids.size(), sb);
        sb.append(")");
        String sql = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");

        SetSavedForIdsUpdate statement = new SetSavedForIdsUpdate(sql, inFavs, favTime, ids);
        DBUtil.performBlocking(this.database, false, true, statement);
    }

    // Refreshes the counters of every row with this webId (UpdateSkinMetadata).
    public final void updateSkinById(int addTime, String views, String uploads, String favorites, long webId) {
        DBUtil.performBlocking(this.database, false, true, new UpdateSkinMetadata(addTime, views, uploads, favorites, webId));
    }

    /** Inserts the skin, or updates its row when one with its id already stands. */
    public final void upsert(SkinItem skinItem) {
        // Insert and update are separate blocking calls, so they do not share one transaction.
        if (insertSkinItem(skinItem) == -1L) {
            updateSkinItem(skinItem);
        }
    }

    public final int updateSkinItem(SkinItem skinItem) {
        Intrinsics.checkNotNullParameter(skinItem, "skinItem");
        DaoDispatchAction action = new DaoDispatchAction(this, skinItem, 1);
        // Returns the count produced by DaoDispatchAction kind 1.
        return ((Number) DBUtil.performBlocking(this.database, false, true, action)).intValue();
    }
}
