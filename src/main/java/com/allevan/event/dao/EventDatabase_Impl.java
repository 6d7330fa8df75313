/*
 * Creates, checks and opens the SQLite file behind EventDatabase through RoomOpenHelper, and hands
 * out one cached DAO object per getter. On first creation the delegate creates the five tables and
 * stores the schema identity in room_master_table. When RoomOpenHelper validates the schema, each
 * table's live columns are compared with the expected ones, and the first difference fails
 * validation. The invalidation tracker watches the same five tables, so observers learn of writes
 * to them. Each DAO getter builds its object on the first call, under a lock on this database, and
 * returns that same object afterwards.
 */
package com.allevan.event.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.content.activity.ContentActivityDao;
import app.content.activity.ContentActivityDaoImpl;
import app.performers.PerformerDao;
import app.performers.PerformerDao_Impl;
import app.schedule.ScheduleItemDaoImpl;
import app.schedule.ScheduleItemRepository;
import app.schedule.data2.ScheduleItemDao;

import eventdao.EventDaoImpl;

import favorite.FavoriteDao;
import favorite.FavoriteDao_Impl;

import stage.StageDao;
import headers.HeaderReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of EventDatabase (version 1), written as Room 2.6.1 generates it: the
 * tables of activities, stages, performers, schedule items and time slots, and the DAOs over them.
 */
public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Cached DAO objects, each null until its getter's first call. They are volatile so that the
     * getters' unlocked null check sees a fully built object once another thread has set it.
     */
    private volatile ContentActivityDao _contentActivityDao;

    private volatile PerformerDao _performerDao;

    private volatile ScheduleItemDao _scheduleItemDao;

    private volatile StageDao _stageDao;

    private volatile FavoriteDao _favoriteDao;

    /**
     * Holds the ScheduleItemDaoImpl that getSyncDao builds and returns as a
     * ScheduleItemRepository.
     */
    private volatile ScheduleItemRepository _scheduleItemRepository;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate(1) gives schema version 1. RoomOpenHelper compares the identity_hash stored in
        // room_master_table with the two strings passed after the delegate. The first string is
        // the value that createAllTables writes.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // IF NOT EXISTS leaves an existing table untouched. Each column's type and NOT
                // NULL flag must match its TableInfo.Column in onValidateSchema. For example,
                // activityId here is INTEGER NOT NULL and PRIMARY KEY, which there is Column("id",
                // "INTEGER", true, 1, ...), while the nullable activityOrder is Column(..., false,
                // 0, ...).
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `activityOrder` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `stageDetailLink` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`))");
                // Unlike the other tables, PerformerEntity keys on a TEXT id. The column `order`
                // must stay backquoted because ORDER is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PerformerEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `order` INTEGER, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // No foreign keys are declared, so nothing in SQLite ties activityId or stageId to
                // rows of the other tables. The validation sets for foreign keys and indices are
                // empty to match.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL, `performerIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single row, so running this again never leaves
                // two identity rows.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d19cc7f5cddd68a731fbbe927765949')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the five entity tables are dropped. room_master_table stays, and the next
                // createAllTables overwrites its row. The callbacks learn of the destructive
                // migration only after the drops.
                db.execSQL("DROP TABLE IF EXISTS `ContentActivityEntity`");
                db.execSQL("DROP TABLE IF EXISTS `StageEntity`");
                db.execSQL("DROP TABLE IF EXISTS `PerformerEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ScheduleItemEntity`");
                db.execSQL("DROP TABLE IF EXISTS `TimeSlotEntity`");
                // The callback list is read once into a local and may be null when no callbacks
                // were registered.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Only forwards the creation to the registered callbacks, after the tables exist.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so a
                // callback's queries go through an opened database whose writes are already
                // tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before migrations run. The schema declares no FTS
                // tables, so onPostMigrate has nothing to recreate.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Each map's initial capacity equals its table's column count: 7 here, then 7, 7,
                // 9 and 5. The Column arguments are the name, the declared type, notNull, the
                // primary-key position (1 for the key column, 0 for all others), the default value
                // and the origin. For example, if the live file had subtitle as NOT NULL, notNull
                // would read true against the expected false, equals would fail, and this returns
                // false.
                final HashMap<String, TableInfo.Column> _columnsContentActivityEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsContentActivityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentActivityEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentActivityEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentActivityEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentActivityEntity.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentActivityEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentActivityEntity.put("activityOrder", new TableInfo.Column("activityOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentActivityEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentActivityEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContentActivityEntity = new TableInfo("ContentActivityEntity", _columnsContentActivityEntity, _foreignKeysContentActivityEntity, _indicesContentActivityEntity);
                // TableInfo.read reads the table's live columns, foreign keys and indices from
                // SQLite. A missing table reads as empty, so it also fails the comparison.
                final TableInfo _existingContentActivityEntity = TableInfo.read(db, "ContentActivityEntity");
                if (!_infoContentActivityEntity.equals(_existingContentActivityEntity)) {
                    // The message names the table and prints both the expected and found
                    // descriptions. Only the first mismatching table in this order is reported.
                    return new RoomOpenHelper.ValidationResult(false, "ContentActivityEntity(ContentActivityEntity).\n"
                            + " Expected:\n" + _infoContentActivityEntity + "\n"
                            + " Found:\n" + _existingContentActivityEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsStageEntity = new HashMap<String, TableInfo.Column>(7);
                _columnsStageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStageEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStageEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStageEntity.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStageEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStageEntity.put("stageDetailLink", new TableInfo.Column("stageDetailLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStageEntity.put("stageOrder", new TableInfo.Column("stageOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStageEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStageEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStageEntity = new TableInfo("StageEntity", _columnsStageEntity, _foreignKeysStageEntity, _indicesStageEntity);
                final TableInfo _existingStageEntity = TableInfo.read(db, "StageEntity");
                if (!_infoStageEntity.equals(_existingStageEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "StageEntity(StageEntity).\n"
                            + " Expected:\n" + _infoStageEntity + "\n"
                            + " Found:\n" + _existingStageEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsPerformerEntity = new HashMap<String, TableInfo.Column>(7);
                // PerformerEntity's key column is TEXT, unlike the INTEGER keys of the other four
                // tables.
                _columnsPerformerEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPerformerEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPerformerEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPerformerEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPerformerEntity.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPerformerEntity.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPerformerEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPerformerEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPerformerEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPerformerEntity = new TableInfo("PerformerEntity", _columnsPerformerEntity, _foreignKeysPerformerEntity, _indicesPerformerEntity);
                final TableInfo _existingPerformerEntity = TableInfo.read(db, "PerformerEntity");
                if (!_infoPerformerEntity.equals(_existingPerformerEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "PerformerEntity(PerformerEntity).\n"
                            + " Expected:\n" + _infoPerformerEntity + "\n"
                            + " Found:\n" + _existingPerformerEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsScheduleItemEntity = new HashMap<String, TableInfo.Column>(9);
                _columnsScheduleItemEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("stageId", new TableInfo.Column("stageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduleItemEntity.put("performerIds", new TableInfo.Column("performerIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleItemEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesScheduleItemEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScheduleItemEntity = new TableInfo("ScheduleItemEntity", _columnsScheduleItemEntity, _foreignKeysScheduleItemEntity, _indicesScheduleItemEntity);
                final TableInfo _existingScheduleItemEntity = TableInfo.read(db, "ScheduleItemEntity");
                if (!_infoScheduleItemEntity.equals(_existingScheduleItemEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ScheduleItemEntity(ScheduleItemEntity).\n"
                            + " Expected:\n" + _infoScheduleItemEntity + "\n"
                            + " Found:\n" + _existingScheduleItemEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsTimeSlotEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsTimeSlotEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeSlotEntity.put("scheduleItemId", new TableInfo.Column("scheduleItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeSlotEntity.put("dayOfEvent", new TableInfo.Column("dayOfEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeSlotEntity.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimeSlotEntity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimeSlotEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimeSlotEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimeSlotEntity = new TableInfo("TimeSlotEntity", _columnsTimeSlotEntity, _foreignKeysTimeSlotEntity, _indicesTimeSlotEntity);
                final TableInfo _existingTimeSlotEntity = TableInfo.read(db, "TimeSlotEntity");
                if (!_infoTimeSlotEntity.equals(_existingTimeSlotEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "TimeSlotEntity(TimeSlotEntity).\n"
                            + " Expected:\n" + _infoTimeSlotEntity + "\n"
                            + " Found:\n" + _existingTimeSlotEntity);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1d19cc7f5cddd68a731fbbe927765949", "c87f1db0754d2c26c9c247eadaf36434");
        // The helper is built with the configuration's name and the callback above, and it calls
        // that callback on create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views. The
        // tracker watches exactly these five tables, so a write to any of them notifies observers
        // of that table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContentActivityEntity", "StageEntity", "PerformerEntity", "ScheduleItemEntity", "TimeSlotEntity");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this runs on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five DELETEs run in one transaction, so either all tables are emptied or none
            // are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ContentActivityEntity`");
            _db.execSQL("DELETE FROM `StageEntity`");
            _db.execSQL("DELETE FROM `PerformerEntity`");
            _db.execSQL("DELETE FROM `ScheduleItemEntity`");
            _db.execSQL("DELETE FROM `TimeSlotEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it also runs after a failed DELETE. The checkpoint writes the
            // WAL back into the main file, and close releases its cursor.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already held an outer
            // transaction, the endTransaction above only closes the nested level, inTransaction
            // stays true, and VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, so none of them requires a provided type
        // converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContentActivityDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PerformerDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScheduleItemDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ScheduleItemRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and no auto-migrations are declared for this schema.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * Returns the ContentActivityDao, built as ContentActivityDaoImpl. The first check skips the
     * lock once the object exists. The second check, inside the lock, keeps two racing threads
     * from building two objects: if both see null, the first builds the object, and the second
     * finds it set and returns it.
     */
    @Override
    public ContentActivityDao getStageDao() {
        if (_contentActivityDao != null) {
            return _contentActivityDao;
        } else {
            // All six getters lock on this same database object, so their first builds never run
            // at the same time.
            synchronized(this) {
                if(_contentActivityDao == null) {
                    _contentActivityDao = new ContentActivityDaoImpl(this);
                }
                return _contentActivityDao;
            }
        }
    }

    /**
     * Same pattern, returning a PerformerDao built as PerformerDao_Impl.
     */
    @Override
    public PerformerDao getScheduleDao() {
        if (_performerDao != null) {
            return _performerDao;
        } else {
            synchronized(this) {
                if(_performerDao == null) {
                    _performerDao = new PerformerDao_Impl(this);
                }
                return _performerDao;
            }
        }
    }

    /**
     * Same pattern, returning a ScheduleItemDao built as EventDaoImpl.
     */
    @Override
    public ScheduleItemDao getSpeakerDao() {
        if (_scheduleItemDao != null) {
            return _scheduleItemDao;
        } else {
            synchronized(this) {
                if(_scheduleItemDao == null) {
                    _scheduleItemDao = new EventDaoImpl(this);
                }
                return _scheduleItemDao;
            }
        }
    }

    /**
     * Same pattern, returning a StageDao built as HeaderReader.
     */
    @Override
    public StageDao getVenueDao() {
        if (_stageDao != null) {
            return _stageDao;
        } else {
            synchronized(this) {
                if(_stageDao == null) {
                    _stageDao = new HeaderReader(this);
                }
                return _stageDao;
            }
        }
    }

    /**
     * Same pattern, returning a FavoriteDao built as FavoriteDao_Impl.
     */
    @Override
    public FavoriteDao getFavoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }

    /**
     * Same pattern, returning a ScheduleItemRepository built as ScheduleItemDaoImpl.
     */
    @Override
    public ScheduleItemRepository getSyncDao() {
        if (_scheduleItemRepository != null) {
            return _scheduleItemRepository;
        } else {
            synchronized(this) {
                if(_scheduleItemRepository == null) {
                    _scheduleItemRepository = new ScheduleItemDaoImpl(this);
                }
                return _scheduleItemRepository;
            }
        }
    }
}
