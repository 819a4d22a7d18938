/*
 * Pairs a Room database with a SkinEntityInserter built with kind 5, both exposed as public final
 * fields.
 */
package app.skin.data;

import androidx.room.RoomDatabase;

public final class SkinStore {
    public final RoomDatabase database;
    public final SkinEntityInserter norvaTraQueries;

    public SkinStore(RoomDatabase database) {
        this.database = database;
        this.norvaTraQueries = new SkinEntityInserter(5);
    }
}
