/*
 * Supplies the Room database for the skin data. It lists six tables for change tracking and
 * clearing, returns no auto-migrations and leaves opening and schema work to
 * SkinDatabaseOpenHelper. It hands out five DAOs, each held in a LazyValue built from a DaoFactory
 * with this database and a distinct index from 0 to 4.
 */
package com.welrator.skinland.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import lazy.LazyValue;

import collections.EmptyValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import reflect.TypeRefs;

import app.skin.data.ComplaintDao;
import app.skin.data.PromptDao;
import app.skin.data.DaoFactory;
import app.skin.data.SkinItemDao;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinStore;
import app.skin.data.SkinDatabaseOpenHelper;

public final class RoomDb_Impl extends RoomDb {

    /**
     * Each getter below casts its holder's value to its own return type, so a holder, its factory
     * index and the getter that reads it have to agree.
     */
    public final LazyValue skinItemDao = new LazyValue(new DaoFactory(this, 0));

    public final LazyValue norvaTraDao = new LazyValue(new DaoFactory(this, 1));

    public final LazyValue promptDao = new LazyValue(new DaoFactory(this, 2));

    public final LazyValue complaintDao = new LazyValue(new DaoFactory(this, 3));

    public final LazyValue skinStore = new LazyValue(new DaoFactory(this, 4));

    @Override
    public List createAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views; the six names are the same set
        // that clearAllTables empties.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "skinItems", "skinPacks", "norvaTraSkins", "prompts", "complaints", "uploads");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        RoomOpenDelegate o = new SkinDatabaseOpenHelper(this);
        return o;
    }

    @Override
    public void clearAllTables() {
        super.performClear(true, "skinItems", "skinPacks", "norvaTraSkins", "prompts", "complaints", "uploads");
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public Map getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each of the five DAO types gets one entry, all sharing EmptyValues.INSTANCE as the
        // value.
        linkedHashMap.put(TypeRefs.of(SkinItemDao.class), EmptyValues.INSTANCE);
        linkedHashMap.put(TypeRefs.of(NorvaTraDao.class), EmptyValues.INSTANCE);
        linkedHashMap.put(TypeRefs.of(PromptDao.class), EmptyValues.INSTANCE);
        linkedHashMap.put(TypeRefs.of(ComplaintDao.class), EmptyValues.INSTANCE);
        linkedHashMap.put(TypeRefs.of(SkinStore.class), EmptyValues.INSTANCE);

        return linkedHashMap;
    }

    /**
     * Getter names do not follow holder names: getPromptDao reads complaintDao, getNorvaTraSkinDao
     * reads promptDao and getComplaintDao reads skinStore, so match them by return type when
     * editing.
     */
    @Override
    public ComplaintDao getPromptDao() {
        return (ComplaintDao) complaintDao.getValue();
    }

    @Override
    public PromptDao getNorvaTraSkinDao() {
        return (PromptDao) promptDao.getValue();
    }

    @Override
    public SkinItemDao getSkinItemDao() {
        return (SkinItemDao) skinItemDao.getValue();
    }

    @Override
    public NorvaTraDao getNorvaTraDao() {
        return (NorvaTraDao) norvaTraDao.getValue();
    }

    @Override
    public SkinStore getComplaintDao() {
        return (SkinStore) skinStore.getValue();
    }
}
