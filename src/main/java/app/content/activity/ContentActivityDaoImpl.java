/*
 * Provides Room-style data access for ContentActivityEntity rows in the event database. insertAll
 * runs the insert adapter inside a transaction. getById and getAll run fixed queries and require
 * all seven columns. queryActivities runs any caller query and maps each row through readEntity,
 * which tolerates absent columns. Photos and tags are stored as JSON text: they are read back with
 * StringListConverter.fromJson, and the insert adapter writes them with toJson, so both sides must
 * use the same format.
 */
package app.content.activity;

import android.database.Cursor;

import com.allevan.event.dao.EventDatabase_Impl;

import converters.StringListConverter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class ContentActivityDaoImpl implements ContentActivityDao {

    /**
     * Every query and transaction in this class goes through this database, and the insert adapter
     * is built on it too.
     */
    public final EventDatabase_Impl database;

    public final ContentActivityInsertAdapter insertAdapter;

    /**
     * The insert adapter reads this converter through its owner reference, but every list
     * conversion here is made through static calls.
     */
    public final StringListConverter converters;

    public ContentActivityDaoImpl(final EventDatabase_Impl database) {
        super();
        this.database = database;
        this.converters = new StringListConverter(1);
        // The adapter keeps a back-reference to this DAO and reads its converters field only while
        // binding rows, not during construction.
        this.insertAdapter = new ContentActivityInsertAdapter(this, database);
    }

    @Override
    public void insertAll(final ArrayList<ContentActivityEntity> activities) {
        // Room's guard against making this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        // If insert throws, for example because a duplicate id aborts under INSERT OR ABORT,
        // setTransactionSuccessful is skipped. endTransaction in the finally then rolls back the
        // whole batch, so no rows from the list are kept.
        try {
            this.insertAdapter.insert(activities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public ContentActivityEntity getById(final long activityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentActivityEntity WHERE id LIKE ?", 1);
        _statement.bindLong(1, activityId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, _statement, false);

        ContentActivityEntity entity;
        try {
            // getColumnIndexOrThrow fails if any of the seven columns is missing, unlike the
            // lenient lookup in readEntity.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int photosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
            final int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int activityOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityOrder");

            // The entity stays null when no row matches, and the caller receives that null. If
            // several rows match, only the first is mapped.
            entity = null;
            if (cursor.moveToFirst()) {
                final long id = cursor.getLong(idIndex);
                final String name = cursor.getString(nameIndex);
                // Subtitle, description and activityOrder are tested with isNull so that SQL NULL
                // stays null instead of becoming 0. Name is read directly, and the entity
                // constructor throws if it is null.
                final String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                final String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                final List photos = StringListConverter.fromJson(cursor.getString(photosIndex));
                final List tags = StringListConverter.fromJson(cursor.getString(tagsIndex));
                final Integer activityOrder = cursor.isNull(activityOrderIndex) ? null : Integer.valueOf(cursor.getInt(activityOrderIndex));
                entity = new ContentActivityEntity(id, activityOrder, name, subtitle, description, photos, tags);
            }
        } finally {
            // The cursor is closed and the statement is released back to Room's pool even when
            // mapping throws.
            cursor.close();
            _statement.release();
        }
        return entity;
    }

    @Override
    public ArrayList<ContentActivityEntity> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentActivityEntity", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, _statement, false);

        ArrayList<ContentActivityEntity> result;
        try {

            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int photosIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photos");
            final int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int activityOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activityOrder");
            // The list is presized to the row count. moveToNext starts before the first row, so
            // every row is visited, and a result with zero rows yields an empty list rather than
            // null.
            result = new ArrayList<ContentActivityEntity>(cursor.getCount());

            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                final String name = cursor.getString(nameIndex);
                final String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                final String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                final List photos = StringListConverter.fromJson(cursor.getString(photosIndex));
                final List tags = StringListConverter.fromJson(cursor.getString(tagsIndex));
                final Integer activityOrder = cursor.isNull(activityOrderIndex) ? null : Integer.valueOf(cursor.getInt(activityOrderIndex));

                result.add(new ContentActivityEntity(id, activityOrder, name, subtitle, description, photos, tags));
            }
        } finally {
            cursor.close();
            _statement.release();
        }

        return result;
    }

    @Override
    public ArrayList<ContentActivityEntity> queryActivities(final SupportSQLiteQuery query) {
        this.database.assertNotSuspendingTransaction();

        // The caller owns the query object, so only the cursor is closed here and nothing is
        // released.
        final Cursor cursor = DBUtil.query(this.database, query, false);

        ArrayList<ContentActivityEntity> result;
        try {

            result = new ArrayList<ContentActivityEntity>(cursor.getCount());

            while (cursor.moveToNext()) {
                result.add(this.readEntity(cursor));
            }
        } finally {
            cursor.close();

        }

        return result;
    }

    // Columns absent from the query result fall back to defaults
    public final ContentActivityEntity readEntity(final Cursor cursor) {
        final int idIndex = CursorUtil.getColumnIndex(cursor, "id");
        final int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
        final int subtitleIndex = CursorUtil.getColumnIndex(cursor, "subtitle");
        final int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
        final int photosIndex = CursorUtil.getColumnIndex(cursor, "photos");
        final int tagsIndex = CursorUtil.getColumnIndex(cursor, "tags");
        final int activityOrderIndex = CursorUtil.getColumnIndex(cursor, "activityOrder");

        // Only id and activityOrder have usable defaults: 0L and null. Name, photos and tags end
        // up null when their column is absent, and the constructor rejects null for them. For
        // example, SELECT id, name leaves photosIndex at -1, so photos is null and the constructor
        // throws. Queries passed to queryActivities must therefore select name, photos and tags.
        final long id = idIndex == -1 ? 0L : cursor.getLong(idIndex);
        final String name = nameIndex == -1 ? null : cursor.getString(nameIndex);
        final String subtitle = subtitleIndex == -1 || cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
        final String description = descriptionIndex == -1 || cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
        final List photos = photosIndex == -1 ? null : StringListConverter.fromJson(cursor.getString(photosIndex));
        final List tags = tagsIndex == -1 ? null : StringListConverter.fromJson(cursor.getString(tagsIndex));
        final Integer activityOrder = activityOrderIndex == -1 || cursor.isNull(activityOrderIndex) ? null : Integer.valueOf(cursor.getInt(activityOrderIndex));

        return new ContentActivityEntity(id, activityOrder, name, subtitle, description, photos, tags);
    }
}
