/*
 * Sets saved and saveTime on every row that a caller-built SQL string selects by a list of ids,
 * run as a callback on a supplied connection. The SQL must put saved at parameter 1, saveTime at
 * 2, and then one placeholder per id, in the set's iteration order.
 */
package app.skin.data;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.Iterator;
import java.util.Set;

public final class SetSavedForIdsUpdate implements k6.l_2 {
    public final String sql;
    public final boolean saved;
    public final long saveTime;
    public final Set ids;

    public SetSavedForIdsUpdate(String sql, boolean saved, long saveTime, Set ids) {
        this.sql = sql;
        this.saved = saved;
        this.saveTime = saveTime;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            boolean saved = this.saved;
            long saveTime = this.saveTime;
            Set ids = this.ids;
            int _argIndex = 1;
            // The flag is bound as 1 or 0, since booleans are stored as integers.
            _stmt.bindLong(1, saved ? 1L : 0L);
            _stmt.bindLong(2, saveTime);
            // ids follow the two leading parameters
            Iterator _it = ids.iterator();
            while (_it.hasNext()) {
                // _argIndex starts at 1, so the first id goes to parameter 3; ids {7, 9} bind 7 at
                // parameter 3 and 9 at parameter 4.
                _stmt.bindLong(_argIndex + 2, ((Number) _it.next()).intValue());
                _argIndex++;
            }
            _stmt.step();
            return W5.l_2.a;
        } finally {
            // Closing in finally releases the statement even when a bind or step throws.
            _stmt.close();
        }
    }
}
