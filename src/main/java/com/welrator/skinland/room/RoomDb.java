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

    public abstract SkinItemDao getSkinItemDao();
    /** The same DAO under the name most callers use. */
    public final SkinItemDao skinItemDao() {
        return getSkinItemDao();
    }
    /** The same DAO under the name the share and upload tasks call it by. */
    public SkinItemDao skinDao() {
        return getSkinItemDao();
    }

    public abstract NorvaTraDao getNorvaTraDao();
    public abstract PromptDao getNorvaTraSkinDao();
    public abstract ComplaintDao getPromptDao();
    public abstract SkinStore getComplaintDao();
}
