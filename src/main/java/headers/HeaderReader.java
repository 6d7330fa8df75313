/*
 * Reads and writes stage rows of the event database through Room. insertAll stores a list of
 * stages in one transaction via the insert adapter. getStageById reads one row into a StageEntity,
 * decoding its photos and tags from JSON strings. Both first assert that no suspending transaction
 * is open on the calling thread.
 */
package headers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import stage.StageDao;
import stage.StageEntity;
import stage.StageEntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for StageEntity on EventDatabase_Impl, as Room generates it.
 */
public final class HeaderReader implements StageDao {
    public final EventDatabase_Impl __db;

    public final StageEntityInsertAdapter __insertionAdapterOfStageEntity;

    public final StringListConverter converters = new StringListConverter();

    public HeaderReader(final EventDatabase_Impl __db) {
        this.__db = __db;
        // The insert adapter is given this DAO and the database it writes to.
        this.__insertionAdapterOfStageEntity = new StageEntityInsertAdapter(this, __db);
    }

    @Override
    public void insertAll(final ArrayList stages) {
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every stage of the call, so none are partly stored.
        __db.beginTransaction();
        try {
            __insertionAdapterOfStageEntity.insert(stages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public StageEntity getStageById(final long stageId) {
        final String _sql = "SELECT * FROM StageEntity WHERE id LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, stageId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once per query; a missing column throws before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfStageDetailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "stageDetailLink");
            final int _cursorIndexOfStageOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stageOrder");
            final StageEntity _result;
            // Only the first row is read; with no matching row the method returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName = _cursor.getString(_cursorIndexOfName);
                // subtitle, stageDetailLink and stageOrder may be NULL and are checked; photos and
                // tags go straight to the JSON converter.
                final String _tmpSubtitle = _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle);
                final List<String> _tmpPhotos = StringListConverter.fromJson(_cursor.getString(_cursorIndexOfPhotos));
                final List<String> _tmpTags = StringListConverter.fromJson(_cursor.getString(_cursorIndexOfTags));
                final String _tmpStageDetailLink = _cursor.isNull(_cursorIndexOfStageDetailLink) ? null : _cursor.getString(_cursorIndexOfStageDetailLink);
                final Integer _tmpStageOrder = _cursor.isNull(_cursorIndexOfStageOrder) ? null : _cursor.getInt(_cursorIndexOfStageOrder);
                // The constructor takes stageOrder second, not in column order.
                _result = new StageEntity(_tmpId, _tmpStageOrder, _tmpName, _tmpSubtitle, _tmpStageDetailLink, _tmpPhotos, _tmpTags);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs even on failure: the cursor is closed and the statement released for reuse by
            // RoomSQLiteQuery.acquire.
            _cursor.close();
            _statement.release();
        }
    }
}
