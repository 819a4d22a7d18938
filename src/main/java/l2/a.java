package l2;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Room's blocking database helpers (DBUtil), merged by the shrinker under this name. */
public final class a {
    private a() {
    }

    /** Runs block on a connection of database, in a transaction when inTransaction is set. */
    public static Object q(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    /** Drops the FTS sync triggers before a migration. */
    public static void e(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }
}
