/*
 * Reads and writes schedule item rows of the event database through Room. Inserts go through the
 * insert adapter inside one transaction. Each fixed lookup acquires a pooled statement, binds one
 * number, and hands it to getItemsByFilter through query, which releases the statement afterwards;
 * getItemsByFilter walks the cursor and maps every row with readEntity, so all reads share one row
 * mapping.
 */
package eventdao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.schedule.data2.ScheduleItemDao;
import app.schedule.data2.ScheduleItemEntity;
import app.schedule.data2.ScheduleItemInsertAdapter;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import java.util.ArrayList;

/**
 * Data access for ScheduleItemEntity on EventDatabase_Impl, as Room generates it. The fixed
 * queries read every column by name; getItemsByFilter reads the columns the caller's query selects.
 */
public final class EventDaoImpl implements ScheduleItemDao {
    public final EventDatabase_Impl __db;

    public final ScheduleItemInsertAdapter __insertionAdapterOfScheduleItemEntity;

    public final StringListConverter listConverter = new StringListConverter();

    public EventDaoImpl(final EventDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfScheduleItemEntity = new ScheduleItemInsertAdapter(this, __db);
    }

    @Override
    public void insertItems(final ArrayList<ScheduleItemEntity> items) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and rolls back every row.
        __db.beginTransaction();
        try {
            __insertionAdapterOfScheduleItemEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ScheduleItemEntity getItemById(final long id) {
        // LIKE with no wildcard compares the bound number as text, so it matches the equal id; the
        // first row wins and no row gives null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE id LIKE ?", 1);
        _statement.bindLong(1, id);
        final ArrayList<ScheduleItemEntity> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public ArrayList<ScheduleItemEntity> getItemsByStage(final long stageId) {
        // Same LIKE matching as getItemById, but every matching row is kept, in the cursor's
        // order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE stageId LIKE ?", 1);
        _statement.bindLong(1, stageId);
        return query(_statement);
    }

    @Override
    public ArrayList<ScheduleItemEntity> getItemsByActivity(final long activityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE activityId LIKE ?", 1);
        _statement.bindLong(1, activityId);
        return query(_statement);
    }

    @Override
    public ArrayList<ScheduleItemEntity> getItemsByFilter(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The caller's query runs as given, with no cancellation signal; the columns it selects
        // decide which fields readEntity fills.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // getCount only presizes the list; the loop still adds one entity per row.
            final ArrayList<ScheduleItemEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            // Closed even when mapping a row throws, so no cursor outlives the call.
            _cursor.close();
        }
    }

    /**
     * Shared by the fixed lookups: the statement goes back to Room's pool after reading, so it
     * must not be used once this returns.
     */
    private ArrayList<ScheduleItemEntity> query(final RoomSQLiteQuery _statement) {
        try {
            return getItemsByFilter(_statement);
        } finally {
            _statement.release();
        }
    }

    // Columns absent from the query result fall back to defaults
    private ScheduleItemEntity readEntity(final Cursor _cursor) {
        // Indices are looked up again for every row; a column the query did not select gives -1.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _cursorIndexOfActivityId = CursorUtil.getColumnIndex(_cursor, "activityId");
        final int _cursorIndexOfStageId = CursorUtil.getColumnIndex(_cursor, "stageId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_cursor, "tags");
        final int _cursorIndexOfPerformerIds = CursorUtil.getColumnIndex(_cursor, "performerIds");
        // Example: a filter selecting only id and name gives entities with activityId 0 and a null
        // stage, subtitle, description and lists; list columns that are present are parsed from
        // their JSON text.
        return new ScheduleItemEntity(
                _cursorIndexOfId == -1 ? 0L : _cursor.getLong(_cursorIndexOfId),
                _cursorIndexOfActivityId == -1 ? 0L : _cursor.getLong(_cursorIndexOfActivityId),
                _cursorIndexOfStageId == -1 || _cursor.isNull(_cursorIndexOfStageId) ? null : _cursor.getLong(_cursorIndexOfStageId),
                _cursorIndexOfName == -1 ? null : _cursor.getString(_cursorIndexOfName),
                _cursorIndexOfSubtitle == -1 || _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle),
                _cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                _cursorIndexOfPhotos == -1 ? null : StringListConverter.fromJson(_cursor.getString(_cursorIndexOfPhotos)),
                _cursorIndexOfTags == -1 ? null : StringListConverter.fromJson(_cursor.getString(_cursorIndexOfTags)),
                _cursorIndexOfPerformerIds == -1 ? null : StringListConverter.fromJson(_cursor.getString(_cursorIndexOfPerformerIds)));
    }
}
