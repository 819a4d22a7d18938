/*
 * Overwrites the addTime, views, uploads and favorites columns on every skinItems row with a given
 * webId, as a callback run on a supplied connection. The statement is prepared inside invoke,
 * stepped once and closed in finally, even on failure.
 */
package app.skin.data;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class UpdateSkinMetadata implements k6.l_2 {
    public final int addTime;
    public final String views;
    public final String uploads;
    public final String favorites;
    public final long webId;

    public UpdateSkinMetadata(int addTime, String views, String uploads, String favorites, long webId) {
        this.addTime = addTime;
        this.views = views;
        this.uploads = uploads;
        this.favorites = favorites;
        this.webId = webId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Unlike SaveSkinStateUpdate, there is no category filter, so rows in every category that
        // share the webId are updated.
        SQLiteStatement _stmt = _connection.prepare("UPDATE skinItems SET addTime = ?, views = ?, uploads = ?, favorites = ? WHERE webId = ?");
        try {
            // addTime is held as an int here and widened to long for binding, so only values
            // within int range can be written.
            _stmt.bindLong(1, addTime);
            // The three counters are bound as text, matching the NOT NULL TEXT columns views,
            // uploads and favorites.
            _stmt.bindText(2, views);
            _stmt.bindText(3, uploads);
            _stmt.bindText(4, favorites);
            _stmt.bindLong(5, webId);
            _stmt.step();
            return W5.l_2.a;
        } finally {
            _stmt.close();
        }
    }
}
