package com.welrator.skinland.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import app.skin.data.ComplaintDao;
import app.skin.data.PromptDao;
import app.skin.data.DaoFactory;
import app.skin.data.SkinItemDao;
import app.skin.data.NorvaTraDao;
import app.skin.data.SkinStore;
import app.skin.data.SkinDatabaseOpenHelper;

public final class RoomDb_Impl extends RoomDb {

    /**
     * The DaoFactory index selects which DAO is built. Indices 0 to 4 must stay in step with the
     * casts in the getters below.
     */
    public final Lazy skinItemDao = LazyKt.lazy(new DaoFactory(this, 0));

    public final Lazy norvaTraDao = LazyKt.lazy(new DaoFactory(this, 1));

    public final Lazy promptDao = LazyKt.lazy(new DaoFactory(this, 2));

    public final Lazy complaintDao = LazyKt.lazy(new DaoFactory(this, 3));

    public final Lazy skinStore = LazyKt.lazy(new DaoFactory(this, 4));

    @Override
    public List createAutoMigrations(Map linkedHashMap) {
        // No migrations are registered, so nothing here carries existing data across schema
        // versions.
        return new ArrayList();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These are the table names handed to the tracker. A table added to the schema belongs in
        // this list so it is tracked like the others.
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
        // Every DAO type is registered with CollectionsKt.emptyList(). A new DAO needs its own entry
        // here.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SkinItemDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(NorvaTraDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(PromptDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(ComplaintDao.class), CollectionsKt.emptyList());
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(SkinStore.class), CollectionsKt.emptyList());

        return linkedHashMap;
    }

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
