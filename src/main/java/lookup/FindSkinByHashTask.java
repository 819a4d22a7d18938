package lookup;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.welrator.skinland.App;

import java.util.concurrent.CompletableFuture;

import app.skin.model.Upload;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine block that looks up an earlier upload of the same bitmap hash and skin name in the
 * "uploads" table and completes the future with it, or with null when there is none.
 */
public final class FindSkinByHashTask implements Function2<Object, Object, Object> {
    public final String hash;
    public final String skinName;
    public final CompletableFuture result;

    public FindSkinByHashTask(String hash, String skinName, CompletableFuture result, Continuation continuation) {
        this.hash = hash;
        this.skinName = skinName;
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            Upload upload = DBUtil.performBlocking(App.roomDb, true, false, connection -> {
                try (SQLiteStatement statement = connection.prepare("SELECT id, webId, hash, skinName FROM uploads WHERE hash = ? AND skinName = ? LIMIT 1")) {
                    statement.bindText(1, hash);
                    statement.bindText(2, skinName);
                    if (!statement.step()) return null;
                    return new Upload((int) statement.getLong(0), (int) statement.getLong(1), statement.getText(2), statement.getText(3));
                }
            });
            result.complete(upload);
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return Unit.INSTANCE;
    }
}
