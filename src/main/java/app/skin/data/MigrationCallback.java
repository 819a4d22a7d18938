package app.skin.data;

import android.content.Context;

import com.welrator.skinland.App;
import tasks.BackgroundTask;

public final class MigrationCallback extends K0.u_2 {
   public final Context context;

   public MigrationCallback(Context context) {
      this.context = context;
   }

   @Override
   public final void a(T0.a db) {
      l6.i_2.e(db, "db");
      // Work is only queued when db.G() returns 2. It then runs later on the executor, not inside
      // this call.
      if (db.G() == 2) {
         App.executor.execute(new BackgroundTask(this, 5, db));
      }

   }
}
