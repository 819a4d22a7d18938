/*
 * Deletes the norvaTraSkins row linking one pack and one skin on the connection it is given. It
 * then returns the changed-row count read from that connection, which is 0 when no link matched.
 */
package app.skin.data;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveSkinFromPackAction implements Function1 {
    public final int norvaTraId;
    public final int skinId;

    public RemoveSkinFromPackAction(int norvaTraId, int skinId) {
        this.norvaTraId = norvaTraId;
        this.skinId = skinId;
    }

    @Override
    public final Object invoke(Object input) {
        int packId = this.norvaTraId;
        int skinId = this.skinId;
        SQLiteConnection connection = (SQLiteConnection) input;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        String sql = "DELETE FROM norvaTraSkins WHERE norvaTraId = ? AND skinId = ?";
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Both ids widen from int to long for binding.
            long param1 = packId;
            statement.bindLong(1, param1);
            long param2 = skinId;
            statement.bindLong(2, param2);
            // A DELETE yields no rows, so one step runs it to completion.
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
