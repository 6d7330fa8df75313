/*
 * Reads schedule items from the event database and pairs each one with its time slot and its
 * stage, returning them as ScheduleItemTimeSlotStage objects. Each finder runs one joined query
 * and walks the cursor once to gather schedule item ids and stage ids as keys with null values in
 * two LongSparseArray maps. It then calls fetchTimeSlots and fetchStages, which fill those maps in
 * place with a second IN-list query each. Finally it rewinds and walks the cursor again, building
 * one result per row from the row and the matching map entries. findByIds, findByKey and
 * findByTime do this inside a database transaction and require every entity column, while
 * findByRange runs a caller-built query without a transaction and tolerates missing columns.
 */
package app.schedule;

import android.database.Cursor;

import app.schedule.data2.ScheduleItemEntity;

import callbacks.DaoCallback;

import kotlin.Unit;

import androidx.collection.LongSparseArray;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import androidx.room.RoomSQLiteQuery;

import dbutil.CursorUtil;
import androidx.room.util.DBUtil;

import features.FeatureRegistry;

import androidx.room.util.RelationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.room.util.StringUtil;

import stage.StageEntity;

import timeslot.TimeSlotEntity;

/**
 * Holds no state besides the database handle, so one instance can serve all four finders.
 */
public final class ScheduleItemDaoImpl implements ScheduleItemRepository {
    public final EventDatabase_Impl __db;

    public ScheduleItemDaoImpl(EventDatabase_Impl eventDatabase_Impl) {
        this.__db = eventDatabase_Impl;
    }

    /**
     * Loads the items whose ids are in list. ScheduleItemEntity is inner-joined to TimeSlotEntity,
     * so an item without a time slot is left out. An item with several slots comes back once per
     * slot row, and every copy carries the same slot object from the map.
     */
    @Override // app.schedule.ScheduleItemRepository
    public final ArrayList findByIds(List list) {
        String subtitle;
        Long stageId;
        // appendPlaceholders completes the IN list with one placeholder per element; for two ids
        // it becomes IN (?,?).
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE ScheduleItemEntity.id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        // SQLite parameters are numbered from 1, so binding starts at 1; with list [5, 9], 5 is
        // bound to the first placeholder and 9 to the second.
        int i = 1;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each element must be a non-null Long, because it is cast and unboxed here; another
            // type or a null throws before the query runs.
            statement.bindLong(i, (Long) it.next());
            i++;
        }
        EventDatabase_Impl db = this.__db;
        // Checks that no suspending transaction is in progress on this thread before this blocking
        // read starts.
        db.assertNotSuspendingTransaction();
        // The transaction keeps the joined query and both relation queries reading the same
        // database state. It is marked successful only after the list is built, and if anything
        // throws first, endTransaction in the outer finally ends it without that mark.
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, statement, true);
            try {
                // getColumnIndexOrThrow fails at once if any entity column is missing from the
                // result, unlike findByRange, which falls back to defaults.
                int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                int activityIdColumn = CursorUtil.getColumnIndexOrThrow(query, "activityId");
                int stageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "stageId");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                int subtitleColumn = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                int photosColumn = CursorUtil.getColumnIndexOrThrow(query, "photos");
                int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                int performerIdsColumn = CursorUtil.getColumnIndexOrThrow(query, "performerIds");
                // Keys are schedule item ids and stage ids and values start as null; the fetch
                // helpers fill them in place, so a key with no matching row stays null.
                LongSparseArray<TimeSlotEntity> timeSlots = new LongSparseArray<>();
                LongSparseArray<StageEntity> stages = new LongSparseArray<>();
                // Collect the keys of the related rows before loading them
                while (query.moveToNext()) {
                    // An item id seen on several joined rows ends up as one key, since put on an
                    // existing key only replaces null with null.
                    timeSlots.put(query.getLong(idColumn), null);
                    if (query.isNull(stageIdColumn)) {
                        stageId = null;
                    } else {
                        stageId = Long.valueOf(query.getLong(stageIdColumn));
                    }
                    if (stageId != null) {
                        stages.put(stageId, null);
                    }
                }
                // Rewinds to before the first row so the second pass below reads every row again.
                query.moveToPosition(-1);
                // Both fetches must finish before the second pass, because that pass reads the
                // filled maps.
                fetchTimeSlots(timeSlots);
                fetchStages(stages);
                // Sized by the row count, since each joined row gives exactly one result.
                ArrayList items = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long id = query.getLong(idColumn);
                    long activityId = query.getLong(activityIdColumn);
                    Long stageIdValue = query.isNull(stageIdColumn) ? null : Long.valueOf(query.getLong(stageIdColumn));
                    String name = query.getString(nameColumn);
                    if (query.isNull(subtitleColumn)) {
                        subtitle = null;
                    } else {
                        subtitle = query.getString(subtitleColumn);
                    }
                    // The time slot is looked up by item id. The stage is looked up only when
                    // stageId is not null and is null otherwise; a stage id with no StageEntity
                    // row also yields null.
                    items.add(new ScheduleItemTimeSlotStage(new ScheduleItemEntity(id, activityId, stageIdValue, name, subtitle, query.isNull(descriptionColumn) ? null : query.getString(descriptionColumn), StringListConverter.fromJson(query.getString(photosColumn)), StringListConverter.fromJson(query.getString(tagsColumn)), StringListConverter.fromJson(query.getString(performerIdsColumn))), timeSlots.get(query.getLong(idColumn)), query.isNull(stageIdColumn) ? null : stages.get(Long.valueOf(query.getLong(stageIdColumn)))));
                }
                db.setTransactionSuccessful();
                return items;
            } finally {
                query.close();
                // release returns the statement to Room's shared pool, so it must not be touched
                // after this.
                statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same flow as findByIds, but matches performerIds with LIKE against value. The caller
     * therefore supplies any % or _ wildcards, and without them only the whole stored text
     * matches, ignoring ASCII case.
     */
    @Override // app.schedule.ScheduleItemRepository
    public final ArrayList findByKey(String value) {
        String subtitle;
        Long stageId;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE performerIds LIKE ?", 1);
        statement.bindString(1, value);
        EventDatabase_Impl db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, statement, true);
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                int activityIdColumn = CursorUtil.getColumnIndexOrThrow(query, "activityId");
                int stageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "stageId");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                int subtitleColumn = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                int photosColumn = CursorUtil.getColumnIndexOrThrow(query, "photos");
                int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                int performerIdsColumn = CursorUtil.getColumnIndexOrThrow(query, "performerIds");
                LongSparseArray<TimeSlotEntity> timeSlots = new LongSparseArray<>();
                LongSparseArray<StageEntity> stages = new LongSparseArray<>();
                while (query.moveToNext()) {
                    timeSlots.put(query.getLong(idColumn), null);
                    if (query.isNull(stageIdColumn)) {
                        stageId = null;
                    } else {
                        stageId = Long.valueOf(query.getLong(stageIdColumn));
                    }
                    if (stageId != null) {
                        stages.put(stageId, null);
                    }
                }
                query.moveToPosition(-1);
                fetchTimeSlots(timeSlots);
                fetchStages(stages);
                ArrayList items = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long id = query.getLong(idColumn);
                    long activityId = query.getLong(activityIdColumn);
                    Long stageIdValue = query.isNull(stageIdColumn) ? null : Long.valueOf(query.getLong(stageIdColumn));
                    String name = query.getString(nameColumn);
                    if (query.isNull(subtitleColumn)) {
                        subtitle = null;
                    } else {
                        subtitle = query.getString(subtitleColumn);
                    }
                    items.add(new ScheduleItemTimeSlotStage(new ScheduleItemEntity(id, activityId, stageIdValue, name, subtitle, query.isNull(descriptionColumn) ? null : query.getString(descriptionColumn), StringListConverter.fromJson(query.getString(photosColumn)), StringListConverter.fromJson(query.getString(tagsColumn)), StringListConverter.fromJson(query.getString(performerIdsColumn))), timeSlots.get(query.getLong(idColumn)), query.isNull(stageIdColumn) ? null : stages.get(Long.valueOf(query.getLong(stageIdColumn)))));
                }
                db.setTransactionSuccessful();
                return items;
            } finally {
                query.close();
                statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The caller builds the query, so the result may lack columns. getColumnIndex gives -1 for an
     * absent column, and every read below checks for that. A missing id or activityId defaults to
     * 0, missing text and list fields default to null, and with no id column no time slot is
     * attached. No transaction is opened here.
     */
    @Override // app.schedule.ScheduleItemRepository
    public final ArrayList findByRange(SupportSQLiteQuery query) {
        Long stageIdValue;
        Long stageId;
        EventDatabase_Impl db = this.__db;
        db.assertNotSuspendingTransaction();
        // There is no pooled statement to release here; only the cursor is closed, and the query
        // object stays with the caller.
        Cursor cursor = DBUtil.query(db, query, true);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            int activityIdColumn = CursorUtil.getColumnIndex(cursor, "activityId");
            int stageIdColumn = CursorUtil.getColumnIndex(cursor, "stageId");
            int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
            int subtitleColumn = CursorUtil.getColumnIndex(cursor, "subtitle");
            int descriptionColumn = CursorUtil.getColumnIndex(cursor, "description");
            int photosColumn = CursorUtil.getColumnIndex(cursor, "photos");
            int tagsColumn = CursorUtil.getColumnIndex(cursor, "tags");
            int performerIdsColumn = CursorUtil.getColumnIndex(cursor, "performerIds");
            LongSparseArray<TimeSlotEntity> timeSlots = new LongSparseArray<>();
            LongSparseArray<StageEntity> stages = new LongSparseArray<>();
            while (cursor.moveToNext()) {
                if (idColumn != -1) {
                    timeSlots.put(cursor.getLong(idColumn), null);
                }
                // A stage id is collected only when the column exists and the row's value is not
                // null.
                if (stageIdColumn == -1 || cursor.isNull(stageIdColumn)) {
                    stageId = null;
                } else {
                    stageId = Long.valueOf(cursor.getLong(stageIdColumn));
                }
                if (stageId != null) {
                    stages.put(stageId, null);
                }
            }
            cursor.moveToPosition(-1);
            fetchTimeSlots(timeSlots);
            fetchStages(stages);
            ArrayList items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long activityId = 0;
                // Example: a query selecting only id and name yields items with activityId 0, null
                // stageId, subtitle, description and lists, and no stage.
                long id = idColumn == -1 ? 0 : cursor.getLong(idColumn);
                if (activityIdColumn != -1) {
                    activityId = cursor.getLong(activityIdColumn);
                }
                if (stageIdColumn == -1 || cursor.isNull(stageIdColumn)) {
                    stageIdValue = null;
                } else {
                    stageIdValue = Long.valueOf(cursor.getLong(stageIdColumn));
                }
                String name = nameColumn == -1 ? null : cursor.getString(nameColumn);
                String subtitle = (subtitleColumn == -1 || cursor.isNull(subtitleColumn)) ? null : cursor.getString(subtitleColumn);
                String description = (descriptionColumn == -1 || cursor.isNull(descriptionColumn)) ? null : cursor.getString(descriptionColumn);
                items.add(new ScheduleItemTimeSlotStage(new ScheduleItemEntity(id, activityId, stageIdValue, name, subtitle, description, photosColumn == -1 ? null : StringListConverter.fromJson(cursor.getString(photosColumn)), tagsColumn == -1 ? null : StringListConverter.fromJson(cursor.getString(tagsColumn)), performerIdsColumn == -1 ? null : StringListConverter.fromJson(cursor.getString(performerIdsColumn))), idColumn == -1 ? null : timeSlots.get(cursor.getLong(idColumn)), stageIdValue == null ? null : stages.get(stageIdValue)));
            }
            return items;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same flow as findByIds, filtering on activityId. Binding a number to LIKE makes SQLite
     * compare the text forms, so an activityId of 42 matches rows whose activityId reads 42.
     */
    @Override // app.schedule.ScheduleItemRepository
    public final ArrayList findByTime(long activityId) {
        String subtitle;
        Long stageId;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE activityId LIKE ?", 1);
        statement.bindLong(1, activityId);
        EventDatabase_Impl db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, statement, true);
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                int activityIdColumn = CursorUtil.getColumnIndexOrThrow(query, "activityId");
                int stageIdColumn = CursorUtil.getColumnIndexOrThrow(query, "stageId");
                int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
                int subtitleColumn = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
                int photosColumn = CursorUtil.getColumnIndexOrThrow(query, "photos");
                int tagsColumn = CursorUtil.getColumnIndexOrThrow(query, "tags");
                int performerIdsColumn = CursorUtil.getColumnIndexOrThrow(query, "performerIds");
                LongSparseArray<TimeSlotEntity> timeSlots = new LongSparseArray<>();
                LongSparseArray<StageEntity> stages = new LongSparseArray<>();
                while (query.moveToNext()) {
                    timeSlots.put(query.getLong(idColumn), null);
                    if (query.isNull(stageIdColumn)) {
                        stageId = null;
                    } else {
                        stageId = Long.valueOf(query.getLong(stageIdColumn));
                    }
                    if (stageId != null) {
                        stages.put(stageId, null);
                    }
                }
                query.moveToPosition(-1);
                fetchTimeSlots(timeSlots);
                fetchStages(stages);
                ArrayList items = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    long id = query.getLong(idColumn);
                    // Kept apart from the activityId parameter, which is the filter; for matched
                    // rows the two carry the same number.
                    long itemActivityId = query.getLong(activityIdColumn);
                    Long stageIdValue = query.isNull(stageIdColumn) ? null : Long.valueOf(query.getLong(stageIdColumn));
                    String name = query.getString(nameColumn);
                    if (query.isNull(subtitleColumn)) {
                        subtitle = null;
                    } else {
                        subtitle = query.getString(subtitleColumn);
                    }
                    items.add(new ScheduleItemTimeSlotStage(new ScheduleItemEntity(id, itemActivityId, stageIdValue, name, subtitle, query.isNull(descriptionColumn) ? null : query.getString(descriptionColumn), StringListConverter.fromJson(query.getString(photosColumn)), StringListConverter.fromJson(query.getString(tagsColumn)), StringListConverter.fromJson(query.getString(performerIdsColumn))), timeSlots.get(query.getLong(idColumn)), query.isNull(stageIdColumn) ? null : stages.get(Long.valueOf(query.getLong(stageIdColumn)))));
                }
                db.setTransactionSuccessful();
                return items;
            } finally {
                query.close();
                statement.release();
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Fills stages in place: for each key with a StageEntity row, the null value is replaced by a
     * StageEntity, and keys with no row keep null. An empty map returns at once without querying.
     */
    public final void fetchStages(LongSparseArray<StageEntity> stages) {
        if (stages.size() == 0) {
            return;
        }
        // Too many keys for a single query: load them in batches
        if (stages.size() > 999) {
            // 999 matches SQLite's usual default limit on bound parameters in one statement. The
            // batches go through RelationUtil.recursiveFetchLongSparseArray, which calls this method again.
            RelationUtil.recursiveFetchLongSparseArray(stages, false, map -> { fetchStages(map); return Unit.INSTANCE; });
            return;
        }
        // Reads below use fixed positions from this SELECT list: 0 id, 1 name, 2 subtitle, 3
        // photos, 4 tags, 5 stageDetailLink, 6 stageOrder. Reordering the list breaks them.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`,`stageOrder` FROM `StageEntity` WHERE `id` IN (");
        int size = stages.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        int i = 1;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size);
        // LongSparseArray keeps its keys sorted, so keyAt binds them in ascending order, one per
        // placeholder.
        for (int i2 = 0; i2 < stages.size(); i2++) {
            statement.bindLong(i, stages.keyAt(i2));
            i++;
        }
        Cursor query = DBUtil.query(this.__db, statement, false);
        try {
            int idColumn = CursorUtil.getColumnIndex(query, "id");
            // Without an id column no row can be matched to a key, so the map is left as it is.
            if (idColumn == -1) {
                return;
            }
            while (query.moveToNext()) {
                long stageId = query.getLong(idColumn);
                // Only rows whose id was requested are stored, so the map never gains keys beyond
                // those passed in.
                if (stages.indexOfKey(stageId) >= 0) {
                    // Constructor order differs from column order: id, stageOrder as a nullable
                    // Integer, name, subtitle, stageDetailLink, then the photos and tags lists.
                    stages.put(stageId, new StageEntity(query.getLong(0), query.isNull(6) ? null : Integer.valueOf(query.getInt(6)), query.getString(1), query.isNull(2) ? null : query.getString(2), query.isNull(5) ? null : query.getString(5), StringListConverter.fromJson(query.getString(3)), StringListConverter.fromJson(query.getString(4))));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Fills timeSlots in place, keyed by schedule item id rather than slot id. When an item has
     * several TimeSlotEntity rows, each later row overwrites the earlier one, so the map keeps
     * whichever slot the cursor returns last. Items with no slot keep null, and an empty map
     * returns without querying.
     */
    public final void fetchTimeSlots(LongSparseArray<TimeSlotEntity> timeSlots) {
        String startDate;
        long slotId;
        String endDate;
        if (timeSlots.size() == 0) {
            return;
        }
        // Too many keys for a single query: load them in batches
        if (timeSlots.size() > 999) {
            // More than 999 keys go to FeatureRegistry.fetchInBatches with a DaoCallback holding
            // this DAO, instead of the RelationUtil route that fetchStages takes.
            FeatureRegistry.fetchInBatches(timeSlots, new DaoCallback(this, 1));
            return;
        }
        // Filters on scheduleItemId to match the map's keys; positions are 0 id, 1 scheduleItemId,
        // 2 dayOfEvent, 3 startDate, 4 endDate.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate` FROM `TimeSlotEntity` WHERE `scheduleItemId` IN (");
        int size = timeSlots.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        String sql = builder.toString();
        int i = 1;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, size);
        for (int i2 = 0; i2 < timeSlots.size(); i2++) {
            statement.bindLong(i, timeSlots.keyAt(i2));
            i++;
        }
        Cursor query = DBUtil.query(this.__db, statement, false);
        try {
            int scheduleItemIdColumn = CursorUtil.getColumnIndex(query, "scheduleItemId");
            // If scheduleItemId is absent nothing can be matched, so the map is left unchanged.
            if (scheduleItemIdColumn == -1) {
                return;
            }
            while (query.moveToNext()) {
                long scheduleItemKey = query.getLong(scheduleItemIdColumn);
                if (timeSlots.indexOfKey(scheduleItemKey) >= 0) {
                    long id = query.getLong(0);
                    long scheduleItemId = query.getLong(1);
                    String dayOfEvent = query.getString(2);
                    if (query.isNull(3)) {
                        startDate = null;
                    } else {
                        startDate = query.getString(3);
                    }
                    // slotId takes the row's id on both branches; only endDate depends on whether
                    // position 4 is null.
                    if (query.isNull(4)) {
                        slotId = id;
                        endDate = null;
                    } else {
                        slotId = id;
                        endDate = query.getString(4);
                    }
                    // Stored under the value read from the named scheduleItemId column, which
                    // holds the same number as scheduleItemId from position 1.
                    timeSlots.put(scheduleItemKey, new TimeSlotEntity(slotId, scheduleItemId, dayOfEvent, startDate, endDate));
                }
            }
        } finally {
            query.close();
        }
    }
}
