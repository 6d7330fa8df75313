/*
 * Reads performer rows from the event database into PerformerEntity objects and writes lists of
 * them back. Each fixed query builds a statement, passes it to queryPerformers and releases it
 * afterwards. queryPerformers walks the cursor and hands each row to readEntity. Inserts go
 * through one insertion adapter inside a single transaction. Both insertPerformers and
 * queryPerformers first check that no suspending transaction is open on the database.
 */
package app.performers;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import java.util.ArrayList;

/**
 * Data access for PerformerEntity on EventDatabase_Impl, as Room generates it. (The tree's
 * app.data.PerformerDaoImpl holds this DAO merged with unrelated classes and waits in left-out.)
 * The fixed queries read every column by name; queryPerformers reads the columns the caller's
 * query selects.
 */
public final class PerformerDao_Impl implements PerformerDao {
    public final EventDatabase_Impl __db;

    /**
     * Built once with this DAO and the database, then reused by every insertPerformers call.
     */
    public final PerformerInsertionAdapter __insertionAdapterOfPerformerEntity;

    public PerformerDao_Impl(final EventDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfPerformerEntity = new PerformerInsertionAdapter(this, __db);
    }

    @Override
    public void insertPerformers(final ArrayList performers) {
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction: if insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back every row of the batch.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPerformerEntity.insert(performers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PerformerEntity findPerformer(final String id) {
        // LIKE treats the bound id as a pattern, so in SQLite it matches ASCII letters in either
        // case and reads any % or _ in id as wildcards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PerformerEntity WHERE id LIKE ?", 1);
        _statement.bindString(1, id);
        try {
            final ArrayList<PerformerEntity> _result = queryPerformers(_statement);
            // When several rows match, only the first row the cursor returns is kept; when none
            // match, the result is null.
            return _result.isEmpty() ? null : _result.get(0);
        } finally {
            // Releasing in finally returns the statement to Room's pool even when the query
            // throws.
            _statement.release();
        }
    }

    @Override
    public ArrayList getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PerformerEntity", 0);
        try {
            return queryPerformers(_statement);
        } finally {
            _statement.release();
        }
    }

    @Override
    public ArrayList<PerformerEntity> queryPerformers(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // getCount sizes the list up front; an empty result gives an empty list, never null.
            final ArrayList<PerformerEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readEntity(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Columns absent from the query result fall back to defaults
    private PerformerEntity readEntity(final Cursor _cursor) {
        // Indexes are looked up by name and are -1 for columns the query did not select, so a
        // caller's query may select any subset of columns.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
        final int _cursorIndexOfPhotos = CursorUtil.getColumnIndex(_cursor, "photos");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndex(_cursor, "tags");
        // Subtitle, description and order also map SQL NULL to null; for id, name, photos and
        // tags, only an absent column gives null.
        return new PerformerEntity(
                _cursorIndexOfId == -1 ? null : _cursor.getString(_cursorIndexOfId),
                _cursorIndexOfName == -1 ? null : _cursor.getString(_cursorIndexOfName),
                _cursorIndexOfSubtitle == -1 || _cursor.isNull(_cursorIndexOfSubtitle) ? null : _cursor.getString(_cursorIndexOfSubtitle),
                _cursorIndexOfDescription == -1 || _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                _cursorIndexOfOrder == -1 || _cursor.isNull(_cursorIndexOfOrder) ? null : _cursor.getInt(_cursorIndexOfOrder),
                _cursorIndexOfPhotos == -1 ? null : StringListConverter.fromJson(_cursor.getString(_cursorIndexOfPhotos)),
                _cursorIndexOfTags == -1 ? null : StringListConverter.fromJson(_cursor.getString(_cursorIndexOfTags)));
    }
}
