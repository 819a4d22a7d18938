package K0;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/** Room's changed-rows helper (SQLiteConnectionUtil), merged by the shrinker under this name. */
public final class B_2 {
    private B_2() {
    }

    /** The number of rows the connection's last statement changed. */
    public static int s(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
