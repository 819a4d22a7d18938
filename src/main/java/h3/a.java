package h3;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * The app's schema helper, merged by the shrinker under this name.
 */
public final class a {
    private a() {
    }

    /** Runs one SQL statement that returns no rows. */
    public static void g(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
