/*
 * Writes the saved flag, save time and file name onto the skinItems rows matching both a webId and
 * a category, as a callback run on a connection the caller supplies. The statement is prepared
 * inside invoke, stepped once and closed in finally, even if a bind or step throws.
 */
package app.skin.data;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class SaveSkinStateUpdate implements k6.l_2 {
    public final boolean saved;
    public final long saveTime;
    public final String fileName;
    public final int webId;
    public final String category;

    public SaveSkinStateUpdate(String fileName, long saveTime, int webId, String category, boolean saved) {
        this.saved = saved;
        this.saveTime = saveTime;
        this.fileName = fileName;
        this.webId = webId;
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        SQLiteStatement _stmt = _connection.prepare("UPDATE skinItems SET saved = ?, saveTime = ?, fileName = ? WHERE webId = ? AND category = ?");
        try {
            // The boolean is stored as the integer 1 or 0 because the statement binds it as a
            // long.
            _stmt.bindLong(1, saved ? 1L : 0L);
            _stmt.bindLong(2, saveTime);
            // A null fileName becomes SQL NULL, which the nullable fileName column accepts; any
            // other value is bound as text.
            if (fileName == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindText(3, fileName);
            }
            // Matching on webId and category together leaves rows with the same webId in other
            // categories untouched.
            _stmt.bindLong(4, webId);
            _stmt.bindText(5, category);
            _stmt.step();
            return K0.B_2.s(_connection);
        } finally {
            _stmt.close();
        }
    }
}
