package complaints;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.welrator.skinland.App;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that records a sent complaint (web id and name) in the "complaints" table, which
 * the details screen checks before offering the complaint form again.
 */
public final class ComplaintRecordTask implements Function2<Object, Object, Object> {
    public final int skinId;
    public final String skinName;

    public ComplaintRecordTask(int skinId, String skinName, Continuation continuation) {
        this.skinId = skinId;
        this.skinName = skinName;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        DBUtil.performBlocking(App.roomDb, false, true, connection -> {
            try (SQLiteStatement statement = connection.prepare("INSERT INTO complaints (skinId, skinName) VALUES (?, ?)")) {
                statement.bindLong(1, skinId);
                statement.bindText(2, skinName);
                statement.step();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
