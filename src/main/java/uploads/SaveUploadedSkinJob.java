package uploads;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.welrator.skinland.App;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that records a finished upload in the "uploads" table (web id, bitmap hash and
 * skin name), so the same skin under the same name is not uploaded twice.
 */
public final class SaveUploadedSkinJob implements Function2<Object, Object, Object> {
    public final int webId;
    public final String hash;
    public final String skinName;

    public SaveUploadedSkinJob(int webId, String hash, String skinName, Continuation continuation) {
        this.webId = webId;
        this.hash = hash;
        this.skinName = skinName;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        DBUtil.performBlocking(App.roomDb, false, true, connection -> {
            try (SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO uploads (webId, hash, skinName) VALUES (?, ?, ?)")) {
                statement.bindLong(1, webId);
                statement.bindText(2, hash);
                statement.bindText(3, skinName);
                statement.step();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
