/*
 * Keeps the Room database with an insert adapter of variant 1, which writes Prompt rows to the
 * prompts table.
 */
package app.skin.data;

import androidx.room.RoomDatabase;

public final class PromptDao {
   public final RoomDatabase database;
   public final SkinEntityInserter promptInserter;

   public PromptDao(RoomDatabase database) {
      super();
      this.database = database;
      this.promptInserter = new SkinEntityInserter(1);
   }
}
