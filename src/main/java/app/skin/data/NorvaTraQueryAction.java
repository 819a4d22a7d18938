/*
 * Packages one pack-related database operation as a Function1 that receives a SQLiteConnection,
 * choosing the operation by kind. Kind 0 deletes a pack's junction rows in a nested write
 * transaction and returns the changed-row count. Kind 1 reads one pack with its skins as a
 * NorvaTraWithSkins, or null. Any other kind clears one skin's favorite flag. Kind 0 and the
 * default both finish by calling clearSkinItems.
 */
package app.skin.data;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.skin.model.SkinItem;
import app.skin.model.NorvaTra;
import app.skin.model.NorvaTraWithSkins;
import androidx.collection.LongSparseArray;
import kotlin.collections.SetsKt;
import com.welrator.skinland.App;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The kind selects both the work and the type of owner. Kinds 0 and 1 expect a NorvaTraDao and any
 * other kind a SkinItemDao; a mismatch fails with ClassCastException.
 */
public final class NorvaTraQueryAction implements Function1 {
    /**
     * Chosen at construction; the two-argument constructor always sets 1.
     */
    public final int kind;
    /**
     * Pack id for kinds 0 and 1, skin id for the default kind.
     */
    public final int id;
    public final Object owner;

    public NorvaTraQueryAction(int id, NorvaTraDao owner) {
        this.kind = 1;
        this.id = id;
        this.owner = owner;
    }

    public NorvaTraQueryAction(Object owner, int id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                NorvaTraDao dao = (NorvaTraDao) owner;
                SQLiteConnection connection = (SQLiteConnection) input;
                // The passed connection is only null-checked; the work goes through
                // performBlocking on the DAO's database with read-only false and in-transaction
                // true.
                Intrinsics.checkNotNullParameter(connection, "<unused var>");
                int changes = ((Number) DBUtil.performBlocking(dao.database, false, true, new SkinQueryAction(this.id, 1))).intValue();
                // Runs as a separate blocking call after the delete's transaction has returned.
                App.roomDb.skinItemDao().clearSkinItems();
                return changes;
            }
            case 1: {
                int id = this.id;
                NorvaTraDao dao = (NorvaTraDao) owner;
                SQLiteConnection connection = (SQLiteConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                String sql = "SELECT * FROM skinPacks WHERE id = ?";
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    long param = id;
                    statement.bindLong(1, param);
                    int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int columnName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int columnCreatorId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creatorId");
                    int columnCreatorName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "creatorName");
                    int columnCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");

                    // Stays null when no pack has this id.
                    NorvaTraWithSkins result = null;
                    // First pass: collect pack ids so their skins can be loaded in bulk
                    LongSparseArray map = new LongSparseArray();
                    // First pass: each returned id gets one empty list; the containsKey check
                    // keeps the first list if a key repeats.
                    while (statement.step()) {
                        long key = statement.getLong(columnId);
                        boolean containsKey = map.indexOfKey(key) >= 0;
                        if (!containsKey) {
                            map.put(key, new ArrayList());
                        }
                    }
                    // Rewinds the statement so the second pass re-runs the same query; SQLite's
                    // reset keeps the bound id.
                    statement.reset();
                    try {
                        // Must run between the passes, because it fills the lists in map that the
                        // second pass hands to NorvaTraWithSkins.
                        dao.loadSkinItemsForPacks(connection, map);
                    } catch (Exception e) {
                        // Rethrows the checked exception unchanged instead of wrapping it, since
                        // invoke declares none.
                        throw sneakyThrow(e);
                    }
                    // Only the first row is mapped, so at most one result is built.
                    if (statement.step()) {
                        // The id is narrowed from long to int for NorvaTra.
                        int idValue = (int) statement.getLong(columnId);
                        String name = statement.getText(columnName);

                        String creatorId = null;
                        if (!statement.isNull(columnCreatorId)) {
                            creatorId = statement.getText(columnCreatorId);
                        }

                        String creatorName = null;
                        if (!statement.isNull(columnCreatorName)) {
                            creatorName = statement.getText(columnCreatorName);
                        }

                        long createdAt = statement.getLong(columnCreatedAt);
                        NorvaTra norvaTra = new NorvaTra(idValue, name, creatorId, creatorName, createdAt);

                        // Looked up by the row's own id, which the first pass put in map; if no
                        // list is found, IllegalStateException is raised.
                        Object skinItems = map.get(statement.getLong(columnId));
                        if (skinItems == null) {
                            throw new IllegalStateException("Required value was null.");
                        }

                        List<SkinItem> list = (List<SkinItem>) skinItems;
                        result = new NorvaTraWithSkins(norvaTra, list);
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            default: {
                SkinItemDao dao = (SkinItemDao) owner;
                Intrinsics.checkNotNullParameter((SQLiteConnection) input, "<unused var>");
                // Unfavorites one skin by setting inFavs false and favTime 0 for the set holding
                // only id, then clears; returns Unit.
                dao.updateFavorites(SetsKt.setOf(this.id), false, 0L);
                dao.clearSkinItems();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The cast targets a type variable that erasure removes, so the original Throwable is thrown
     * without a ClassCastException and the compiler treats it as unchecked. The RuntimeException
     * return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
