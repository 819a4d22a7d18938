package app.skin.data;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welrator.skinland.App;
import tasks.BackgroundTask;

public final class MigrationCallback extends RoomDatabase.Callback {
   public final Context context;

   public MigrationCallback(Context context) {
      this.context = context;
   }

   @Override
   public final void onOpen(SupportSQLiteDatabase db) {
      l6.i_2.e(db, "db");
      // Work is only queued when db.getVersion() is 2. It then runs later on the executor, not inside
      // this call.
      if (db.getVersion() == 2) {
         App.executor.execute(new BackgroundTask(this, 5, db));
      }

   }
}
