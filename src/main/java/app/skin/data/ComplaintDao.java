/*
 * Keeps the Room database with an insert adapter of variant 0, which writes Complaint rows to the
 * complaints table.
 */
package app.skin.data;

import androidx.room.RoomDatabase;

public final class ComplaintDao {
   public final RoomDatabase database;
   public final SkinEntityInserter complaintInserter;

   public ComplaintDao(RoomDatabase database) {
      super();
      this.database = database;
      this.complaintInserter = new SkinEntityInserter(0);
   }
}
