/*
 * Runs one caller-supplied SQL statement whose leading parameters take the ids and whose next
 * parameter takes a tag, then returns K0.B_2.s for the same connection. The statement is prepared,
 * bound, stepped once and always closed in the finally block, even when binding or stepping
 * throws.
 */
package app.skin.data;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.HashSet;
import java.util.Iterator;

public final class IdListUpdateQuery implements k6.l_2 {
    public final String sql;
    public final HashSet ids;
    public final int offset;
    public final String tag;

    public IdListUpdateQuery(String sql, HashSet ids, int offset, String tag) {
        this.sql = sql;
        this.ids = ids;
        this.offset = offset;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            HashSet ids = this.ids;
            int offset = this.offset;
            String tag = this.tag;
            // Ids bind from parameter 1 upward in the set's iteration order, so the SQL must hold
            // one placeholder for each id.
            int _argIndex = 1;
            Iterator _it = ids.iterator();
            while (_it.hasNext()) {
                _stmt.bindLong(_argIndex, ((Number) _it.next()).intValue());
                _argIndex++;
            }
            // The tag lands at offset + 1, so it follows the ids directly only when offset equals
            // the set's size; for example, three ids fill parameters 1 to 3 and an offset of 3
            // puts the tag at 4.
            _stmt.bindText(offset + 1, tag);
            _stmt.step();
            return K0.B_2.s(_connection);
        } finally {
            _stmt.close();
        }
    }
}
