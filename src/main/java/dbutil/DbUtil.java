package dbutil;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a block on one of the database's connections and waits for its result.
public final class DbUtil {
    private DbUtil() {
    }

    public static <R> R performBlocking(RoomDatabase database, boolean isReadOnly, boolean inTransaction,
                                       Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
