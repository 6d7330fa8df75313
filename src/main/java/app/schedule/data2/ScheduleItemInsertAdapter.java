/*
 * Room insertion adapter for ScheduleItemEntity. createQuery supplies an INSERT OR ABORT statement
 * with nine placeholders, and bind fills them from one entity in column order. Because of OR
 * ABORT, inserting an id that already exists fails the statement instead of replacing the row.
 */
package app.schedule.data2;

import converters.StringListConverter;

import eventdao.EventDaoImpl;

import com.allevan.event.dao.EventDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleItemInsertAdapter extends EntityInsertionAdapter {
    public final EventDaoImpl __db;

    public ScheduleItemInsertAdapter(final EventDaoImpl __db, EventDatabase_Impl eventDatabase) {
        // The database goes to Room's base adapter, which prepares the statement from createQuery.
        super(eventDatabase);
        this.__db = __db;
    }

    @Override
    public final String createQuery() {
        // The column order here fixes the bind indexes: 1 is id and 9 is performerIds.
        return "INSERT OR ABORT INTO `ScheduleItemEntity` (`id`,`activityId`,`stageId`,`name`,`subtitle`,`description`,`photos`,`tags`,`performerIds`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Nullable stageId, subtitle and description are bound as NULL. The three lists are stored as
     * strings produced by StringListConverter.fromList.
     */
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        // The object must be a ScheduleItemEntity; any other type fails here with
        // ClassCastException.
        final ScheduleItemEntity entity = (ScheduleItemEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.activityId);
        if (entity.stageId == null) {
            statement.bindNull(3);
        } else {
            // The Long is unboxed here, which is safe only because the null case was handled just
            // above.
            statement.bindLong(3, entity.stageId);
        }
        // name is always bound as a string, since the entity constructor rejects a null name.
        statement.bindString(4, entity.name);
        if (entity.subtitle == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.subtitle);
        }
        if (entity.description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.description);
        }
        final Object _listConverter = this.__db.listConverter;
        statement.bindString(7, StringListConverter.toJson(entity.photos));
        statement.bindString(8, StringListConverter.toJson(entity.tags));
        statement.bindString(9, StringListConverter.toJson(entity.performerIds));
    }
}
