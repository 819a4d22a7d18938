package tasks;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.skin.data.MigrationCallback;
import app.skin.model.NorvaTra;

/**
 * Database work that a callback queues on App.executor. Kind 5 (MigrationCallback): the first
 * skin pack, which the app takes as the default pack id 1 and never deletes, is created when the
 * database has no pack yet.
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public BackgroundTask(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 5) {
            Context context = ((MigrationCallback) target).context;
            SupportSQLiteDatabase db = (SupportSQLiteDatabase) data;
            try (Cursor count = db.query("SELECT COUNT(*) FROM skinPacks")) {
                if (!count.moveToFirst() || count.getLong(0) > 0) {
                    return;
                }
            }
            NorvaTra pack = NorvaTra.Companion.create(context);
            db.execSQL("INSERT INTO skinPacks (name, creatorId, creatorName, createdAt) VALUES (?, ?, ?, ?)",
                    new Object[]{pack.getName(), pack.getCreatorId(), pack.getCreatorName(), pack.getCreatedAt()});
        }
    }
}
