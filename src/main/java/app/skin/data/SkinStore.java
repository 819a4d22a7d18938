package app.skin.data;

import app.skins.SkinDatabase;

/**
 * Holds the database and a SkinEntityInserter built with kind 5.
 */
public final class SkinStore {
    public final SkinDatabase database;
    public final SkinEntityInserter norvaTraQueries;

    public SkinStore(SkinDatabase database) {
        this.database = database;
        this.norvaTraQueries = new SkinEntityInserter(5);
    }
}
