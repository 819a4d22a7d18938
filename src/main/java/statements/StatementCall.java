package statements;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one write statement with the ids bound to its placeholders in iteration order (from 1) and
 * returns the number of rows it changed. Kind 3 is the bulk delete of skin rows by id.
 */
public final class StatementCall implements Function1<SQLiteConnection, Integer> {
    public final String sql;
    public final int kind;
    public final Collection ids;

    public StatementCall(String sql, int kind, Collection ids) {
        this.sql = sql;
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public Integer invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int index = 1;
            for (Object id : ids) {
                statement.bindLong(index++, ((Number) id).longValue());
            }
            statement.step();
        } finally {
            statement.close();
        }
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
