package app.skin.data;

import K0.z_2;

/**
 * Holds the database and an inserter fixed to variant 1, the prompts table.
 */
public final class PromptDao {
   public final z_2 database;
   public final SkinEntityInserter promptInserter;

   public PromptDao(z_2 database) {
      super();
      this.database = database;
      this.promptInserter = new SkinEntityInserter(1);
   }
}
