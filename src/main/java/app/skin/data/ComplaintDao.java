package app.skin.data;

import K0.z_2;

/**
 * Holds the database and an inserter fixed to variant 0, the complaints table.
 */
public final class ComplaintDao {
   public final z_2 database;
   public final SkinEntityInserter complaintInserter;

   public ComplaintDao(z_2 database) {
      super();
      this.database = database;
      this.complaintInserter = new SkinEntityInserter(0);
   }
}
