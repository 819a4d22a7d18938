package d0;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * The app's query helper, merged by the shrinker under this name (not the data binding runtime).
 */
public final class m_2 {
    private m_2() {
    }

    /** The index of the named column in the statement's result; throws when there is none. */
    public static int r(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
