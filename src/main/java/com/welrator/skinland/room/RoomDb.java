package com.welrator.skinland.room;

import androidx.room.RoomDatabase;

import work.DatabaseMigration;

import app.skin.data.ComplaintDao;
import app.skin.data.PromptDao;
import app.skin.data.SkinItemDao;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinStore;

/**
 * Each abstract DAO getter is implemented by RoomDb_Impl, which builds that DAO on first call.
 */
public abstract class RoomDb extends RoomDatabase {

    public static final DatabaseMigration version = new DatabaseMigration(1, 2, 7);

    public abstract SkinItemDao skinItemDao();

    /** The same DAO under the name the save and detail tasks call. */
    public SkinItemDao getSkinItemDao() {
        return skinItemDao();
    }

    public abstract NorvaTraDao getNorvaTraDao();
    public abstract PromptDao getNorvaTraSkinDao();
    public abstract ComplaintDao getPromptDao();
    public abstract SkinStore getComplaintDao();
}
